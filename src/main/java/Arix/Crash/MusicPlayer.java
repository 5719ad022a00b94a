/*
 * Plays one looping background track at a time through a shared MediaPlayer. BgmPlay does nothing
 * when g_iBGM is 0 or when the id is already playing. m_iSaveBGM keeps the last started id after
 * BgmStop resets m_iNowBGM to -1.
 */
package Arix.Crash;

import android.media.MediaPlayer;

public class MusicPlayer{

	
	private static MusicPlayer _Instance = new MusicPlayer();
	
	public static MusicPlayer getInstance() {
		return _Instance;
	}
	
	MediaPlayer mp = null;

	int g_iBGM = 1;
	int m_iNowBGM = -1;
	int m_iSaveBGM = -1;
	
	
	public void BgmPlay(int id){
		
		if(g_iBGM == 0) return;
		if(m_iNowBGM == id) return;
		
		// The previous player is stopped and released before a new one is created, so only one
		// track holds a player.
		Release();
				
		mp = MediaPlayer.create(GameView.mContext, id);
		mp.seekTo(0);
		mp.setLooping(true);
		
		mp.start();
		
		m_iNowBGM = id;
		m_iSaveBGM = id;
	}
	
	public void BgmStop(){
		m_iNowBGM = -1;
		if(mp!=null){
			mp.stop();
		}
	}
	
	public void Release(){
		BgmStop();
		if(mp!=null){
			mp.release();
			mp = null;
		}
	}

}
