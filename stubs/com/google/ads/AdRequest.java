// Stand-in for the old AdMob SDK, which no registry serves: an empty ad request.
package com.google.ads;

public class AdRequest {
}
