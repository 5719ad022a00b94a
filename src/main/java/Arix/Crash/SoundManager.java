/*
 * Loads the game's sound effects into two SoundPools and plays them by name. InitSound must run
 * before PlaySound or Release, because it creates the pools, the name table and the AudioManager.
 * Sounds whose names start with "damage" go into a pool limited to one stream, so at most one
 * damage sound plays at a time. All other sounds share a pool of four streams. Setting
 * g_iSOUNDFLAG to 0 mutes both PlaySound methods.
 */
package Arix.Crash;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.Hashtable;

public class SoundManager{

	private static SoundManager _Instance = new SoundManager();
	
	public static SoundManager getInstance() {
		return _Instance;
	}

	private SoundPool _SoundPool;
	private SoundPool _SoundPoolOne;
	private AudioManager  mAudioManager;
	private Context mContext;
	Hashtable<String, Integer> Soundht;
	
	/**
	 * SoundStr is parallel to iSoundID in InitSound: name i is paired with resource i. A new sound
	 * must be added at the same position in both arrays.
	 */
	String[] SoundStr = {"click", "selectplayer", "powerdunk", "baram", "powerwave",
						 "burnknuckle", "crackshot", "powergager", "powercharge", "ping",
						 "burstwolf1", "burstwolf2", "damage1", "damage2", "damage3",
						 "koong", "japki", "u_ak", "u_ak2", "u_ak3",
						 "u_ak4", "womanak", "badak", "dash", "throw",
						 "defense", "eattack", "itembox", "itembox2", "itembox3",
						 "itembox4", "itemeat", "itemeat2", "go", "rockjang",
						 "rockdunk", "rockhardedge", "rockrising", "rockspecial11", "rockspecial12",
						 "rockspecial21", "rockspecial22", "bonus", "gameover"};
	
	int g_iSOUNDFLAG = 1;	
	
	private SoundManager() 
	{ 
	} 
	
	public void InitSound() { 
		
		// The arguments are the maximum number of simultaneous streams, the audio stream type, and
		// a sample-rate quality of 0.
		_SoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0); 
		_SoundPoolOne = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		Soundht = new Hashtable<String, Integer>();
						
		int[] iSoundID = {R.raw.button, R.raw.selectplayer, R.raw.powerdunk, R.raw.baram, R.raw.powerwave,
				   R.raw.burnknuckle, R.raw.crackshot, R.raw.powergager, R.raw.powercharge, R.raw.ping,
				   R.raw.burstwolf1, R.raw.burstwolf2, R.raw.damage1, R.raw.damage2, R.raw.damage3,
				   R.raw.koong, R.raw.japki, R.raw.u_ak, R.raw.u_ak2, R.raw.u_ak3,
				   R.raw.u_ak4, R.raw.womanak, R.raw.badak, R.raw.dash, R.raw.throw1,
				   R.raw.defense, R.raw.eattack, R.raw.box, R.raw.box2, R.raw.box3,
				   R.raw.box4, R.raw.itemeat, R.raw.itemeat2, R.raw.go, R.raw.rock_jang,
				   R.raw.rock_dunk, R.raw.rock_hardedge, R.raw.rock_rising, R.raw.rock_special1_1, R.raw.rock_special1_2,
				   R.raw.rock_special2_1, R.raw.rock_special2_2, R.raw.bonus, R.raw.gameover};
		// Soundht maps each name to the sample id returned by load, not to the raw resource id. The
		// damage sounds load into the one-stream pool that PlaySound plays them from.
		for(int i = 0; i < SoundStr.length; i++){
			int iAddSound = (SoundStr[i].startsWith("damage") ? _SoundPoolOne : _SoundPool).load(GameView.mContext, iSoundID[i], 1); 
			Soundht.put(SoundStr[i], iAddSound);
		}
		
		mAudioManager = (AudioManager) GameView.mContext.getSystemService(Context.AUDIO_SERVICE);
	} 
	
	public void PlaySound(String szSound) { 
		
		if(g_iSOUNDFLAG == 0) return;
		
        int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);  
		// A name that is not in Soundht makes get return null, and unboxing that null into int
		// throws NullPointerException.
		int iSound = Soundht.get(szSound);
		if(szSound.startsWith("damage")){
			_SoundPoolOne.play(iSound, 1, 1, 0, 0, 1); 
		}else{
			_SoundPool.play(iSound, 1, 1, 0, 0, 1); 
		}
	}

	/**
	 * iSoundId must be a sample id returned by load, not a raw resource id. It is always played in
	 * the four-stream pool.
	 */
	public void PlaySound(int iSoundId) { 
		if(g_iSOUNDFLAG == 0) return;
		
        int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);  
		_SoundPool.play(iSoundId, 1, 1, 0, 0, 1); 
	}
	
	//리소스 해제
	public void Release(){
		// After this call both pools are unusable until InitSound creates them again.
		_SoundPool.release();
		_SoundPoolOne.release();
	}
	
}
