/*
 * Holds source rectangles parsed from a raw text resource and draws them from a sprite sheet. Load
 * replaces the list with rectangles read from comma-separated integers, four per rectangle: left,
 * top, right, bottom. The Draw variants cut rectangle iIndex out of a drawable resource or a
 * bitmap and pass it to Sprite.PutSpriteRect at its native size. DrawFlip mirrors the result and
 * DrawCenter centres it on the given point.
 */
package Arix.Crash;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;

public class SprMgr {

	private ArrayList<RectF> _SprList = new ArrayList<RectF>();
	
	void Release(){
		_SprList.clear();
	}
	
	void Load(int iRawIndex){	
		Release();
		
		String szRsc = FileIO.GetInstance().GetRawString(iRawIndex);
		
		// An empty resource leaves the list empty, because Release has already cleared it.
		if(szRsc.length() <= 0) return;
		
		int iCount = 0;
		String[] szParset = szRsc.split(",");
		for (int i = 0; i < szParset.length; i++) {
			// iCount cycles through 0..3, so a rectangle is built only at the first token of each
			// group. For example, "0,0,32,48,32,0,64,48" gives (0,0,32,48) and (32,0,64,48). Each
			// token must be a plain integer, otherwise parseInt throws NumberFormatException.
			if(iCount == 0){
				int x1 = Integer.parseInt(szParset[i]);
				int y1 = Integer.parseInt(szParset[i+1]);
				int x2 = Integer.parseInt(szParset[i+2]);
				int y2 = Integer.parseInt(szParset[i+3]);					
				Add(x1,y1,x2,y2);
			}
			if(++iCount > 3){
				iCount = 0;
			};
		}

		return;	
	}
	
	void Add(int ix1, int iy1, int ix2, int iy2){
		_SprList.add(new RectF(ix1, iy1, ix2, iy2));
	}
	
	Bitmap GetBitmap(int iSprIndex){
		
		BitmapDrawable drawable = (BitmapDrawable) GameView.mContext.getResources().getDrawable(iSprIndex);
		return drawable.getBitmap();
	}
	
	/**
	 * The target size equals the source rectangle's size, so the piece is drawn unscaled with its
	 * top-left corner at (fPosX, fPosY). iIndex must be below the list size.
	 */
	void Draw(int fPosX, int fPosY, int iIndex, int iSprIndex){
		RectF Rect = _SprList.get(iIndex);
		Sprite.GetInstance().PutSpriteRect((int)Rect.left,(int)Rect.top,(int)Rect.right,(int)Rect.bottom, iSprIndex, fPosX, fPosY,(int)Rect.right - (int)Rect.left, (int)Rect.bottom - (int)Rect.top );
	}
	
	void Draw(int fPosX, int fPosY, int iIndex, Bitmap bitmap){
		RectF Rect = _SprList.get(iIndex);
		Sprite.GetInstance().PutSpriteRect((int)Rect.left,(int)Rect.top,(int)Rect.right,(int)Rect.bottom, bitmap, fPosX, fPosY,(int)Rect.right - (int)Rect.left, (int)Rect.bottom - (int)Rect.top );
	}
	
	void DrawFlip(int fPosX, int fPosY, int iIndex, int iSprIndex){
		int isave = Define.GetInstance().canvas.save();
		// Scaling by -1 about x = fPosX mirrors the drawing, so a piece drawn from fPosX extends
		// to the left of it. The save and restore keep the mirror from affecting later draws.
		Define.GetInstance().canvas.scale(-1, 1, fPosX, 0);
		
		RectF Rect = _SprList.get(iIndex);
		Sprite.GetInstance().PutSpriteRect((int)Rect.left,(int)Rect.top,(int)Rect.right,(int)Rect.bottom, iSprIndex, fPosX, fPosY,(int)(Rect.right - Rect.left), (int)(Rect.bottom - Rect.top) );
		
		Define.GetInstance().canvas.restoreToCount(isave);	
	}
	
	void DrawFlip(int fPosX, int fPosY, int iIndex, Bitmap bitmap){
		int isave = Define.GetInstance().canvas.save();
		Define.GetInstance().canvas.scale(-1, 1, fPosX, 0);
		
		RectF Rect = _SprList.get(iIndex);
		Sprite.GetInstance().PutSpriteRect((int)Rect.left,(int)Rect.top,(int)Rect.right,(int)Rect.bottom, bitmap, fPosX, fPosY,(int)(Rect.right - Rect.left), (int)(Rect.bottom - Rect.top) );
		
		Define.GetInstance().canvas.restoreToCount(isave);	
	}
	
	void DrawCenter(int fPosX, int fPosY, int iIndex, int iSprIndex){
		RectF Rect = _SprList.get(iIndex);
		// Half the width and height are subtracted to centre the piece. For example, a 32x48
		// rectangle at (100,100) is drawn with its top-left corner at (84,76).
		int fLengthX = (int)(Rect.right - Rect.left) / 2;
		int fLengthY = (int)(Rect.bottom - Rect.top) / 2;
		Sprite.GetInstance().PutSpriteRect((int)Rect.left,(int)Rect.top,(int)Rect.right,(int)Rect.bottom, iSprIndex, fPosX - fLengthX, fPosY - fLengthY, (int)(Rect.right - Rect.left), (int)(Rect.bottom - Rect.top) );
	}
	
}
