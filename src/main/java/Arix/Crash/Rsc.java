/*
 * Holds the player character's graphics and data. LoadPlayer uses iType to index four parallel
 * tables: an asset image name and raw resources for animation, sprite rectangles and collisions.
 * It decodes the image into m_pPlayerBitmap and loads the three raw resources into the shared
 * managers. Init hands off to Initialize.
 */
package Arix.Crash;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;

public class Rsc {

	private static Rsc m_Instance = new Rsc();


	public static Rsc GetInstance(){
		return m_Instance;
	}
	
	
	AniMgr m_pPlayerAni = new AniMgr();
	SprMgr m_pPlayerSpr = new SprMgr();
	col m_pPlayerCol = new col();
	Bitmap m_pPlayerBitmap = null;
	
	void Init(){
		Initialize.GetInstance().Init();
	}
	
	void LoadPlayer(int iType){
		
		String[] szSpr = {
			    "terry.png",
				"rock.png",
				};
		
		// The four tables are parallel, so position i in each belongs to the same character. An
		// iType outside 0..1 throws ArrayIndexOutOfBoundsException.
		int[] iSprMgr= {
				R.raw.terry_spr,
				R.raw.rock_spr,
				};

		int[] iAniMgr= {
				R.raw.terry_ani,				
			   	R.raw.rock_ani,				
				};
			
		int[] iCol= {
				R.raw.terry_col,
			   	R.raw.rock_col,	
				};
			
		BufferedInputStream buf = null;
		AssetManager am = GameView.mContext.getResources().getAssets();  
        try {
        	buf = new BufferedInputStream (am.open(szSpr[iType])); 
		} catch (IOException e) {
		}
        
        // The old bitmap is recycled before the new one is decoded, which frees its pixel memory
        // right away.
        if(m_pPlayerBitmap != null){
    		m_pPlayerBitmap.recycle();
    		m_pPlayerBitmap = null;
    	}
        
        m_pPlayerBitmap = BitmapFactory.decodeStream(buf);
        try {
        	if (buf != null) buf.close();
		} catch (IOException e) {
		}
        
        m_pPlayerAni.AniLoad(iAniMgr[iType]);
        m_pPlayerSpr.Load(iSprMgr[iType]);
        m_pPlayerCol.ColLoad(iCol[iType]);
		
	}
	
}
