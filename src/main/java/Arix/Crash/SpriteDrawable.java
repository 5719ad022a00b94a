/*
 * Wraps one drawable resource id and its anchor flags and draws it onto Define's canvas in several
 * ways. Init sets the id and clears all anchors, and SetCenter chooses them afterward. Each draw
 * method reloads the drawable from GameView.mContext. doDraw, doScreenSize, doDrawZoom and
 * doDrawLength store the size they drew in m_SpriteX and m_SpriteY.
 */
package Arix.Crash;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class SpriteDrawable {

	float m_SpriteX;
	float m_SpriteY;
	int m_iSprID;
	
	boolean m_bWidthCenter;
	boolean m_bHeightCenter;
	boolean m_bBottom;
	
	void Init(int ires, boolean bHalf){
		m_iSprID = ires;

		m_bWidthCenter = false;
		m_bHeightCenter = false;
		m_bBottom = false;
	}
	
	void SetCenter(boolean bWidthCenter, boolean bHeightCenter, boolean bBottom){
		m_bWidthCenter = bWidthCenter;
		m_bHeightCenter = bHeightCenter;
		m_bBottom = bBottom;
	}
	
	void doDraw(float fPosX, float fPosY, int ialpha){

		Drawable img = GameView.mContext.getResources().getDrawable(m_iSprID);  
		m_SpriteX = img.getIntrinsicWidth();
		m_SpriteY = img.getIntrinsicHeight();
		
		float fX = 0;
		float fY = 0;
		
		// These follow the same anchor rules as Sprite.PutSprite: bBottom is applied last, so it
		// wins over height centring.
		if(m_bWidthCenter) 	fX = img.getIntrinsicWidth() / 2.0f;
		if(m_bHeightCenter) 	fY = img.getIntrinsicHeight() / 2.0f;
		if(m_bBottom) 		fY = img.getIntrinsicHeight();
		img.setAlpha(ialpha);

		// Fractional anchor offsets are truncated toward zero when cast to the int bounds.
		img.setBounds((int)(fPosX - fX), (int)(fPosY - fY), (int)(m_SpriteX + fPosX - fX), (int)(m_SpriteY + fPosY - fY));
		img.draw(Define.GetInstance().canvas);
		
		
	}
	
//배경화면을 스크린 사이즈 만큼 그린다
	void doScreenSize(float fPosX, float fPosY, int ialpha){
		Drawable img = GameView.mContext.getResources().getDrawable(m_iSprID);  
		// The stored size becomes the screen size, so the background covers the whole screen from
		// (fPosX, fPosY).
		m_SpriteX = Define.GetInstance().GetScreenX();
		m_SpriteY = Define.GetInstance().GetScreenY();
		img.setAlpha(ialpha);
		img.setBounds((int)fPosX, (int)fPosY, (int)(m_SpriteX + fPosX), (int)(m_SpriteY + fPosY));
		img.draw(Define.GetInstance().canvas);
	}
	
	int GetSpriteWidth(){
		Drawable img = GameView.mContext.getResources().getDrawable(m_iSprID);  
		return img.getIntrinsicWidth();		
	}
	
	
	void doDrawZoom(float fPosX, float fPosY, int ialpha, float fZoom){
		Drawable img = GameView.mContext.getResources().getDrawable(m_iSprID);  
		// fZoom is both added to the size in pixels and used as the canvas scale. For example, a
		// 40x40 image with fZoom 2 centred on both axes gets 42x42 bounds at (fPosX-21, fPosY-21).
		// It is then scaled twofold about (fPosX, fPosY) and appears 84x84, centred there.
		m_SpriteX = img.getIntrinsicWidth() + fZoom;
		m_SpriteY = img.getIntrinsicHeight() + fZoom;
		
		float fX = 0;
		float fY = 0;
		
		if(m_bWidthCenter) 	fX = m_SpriteX / 2.0f;
		if(m_bHeightCenter) 	fY = m_SpriteY / 2.0f;
		if(m_bBottom) 		fY = m_SpriteY;
		img.setAlpha(ialpha);

		img.setBounds((int)(fPosX - fX), (int)(fPosY - fY), (int)(m_SpriteX + fPosX - fX), (int)(m_SpriteY + fPosY - fY));
		int isave = Define.GetInstance().canvas.save();
        // The scale is about the anchor point, so the anchored point stays fixed while the image
        // grows around it.
        Define.GetInstance().canvas.scale(fZoom, fZoom, fPosX, fPosY);
        img.draw(Define.GetInstance().canvas);
        Define.GetInstance().canvas.restoreToCount(isave);
	}

	/**
	 * iWidth is the drawn width; the height stays native and the anchor flags are ignored.
	 */
	void doDrawLength(float fPosX, float fPosY, int iWidth){
		Drawable img = GameView.mContext.getResources().getDrawable(m_iSprID);  
		m_SpriteX = iWidth;
		m_SpriteY = img.getIntrinsicHeight();
		img.setBounds((int)(fPosX), (int)(fPosY), (int)(m_SpriteX + fPosX), (int)(m_SpriteY + fPosY));
		img.draw(Define.GetInstance().canvas);
	}

	
	/**
	 * Copies the bitmap on each call, then draws the region 100 wide by iHeight high from its
	 * top-left corner. It is placed so the whole bitmap's centre would sit at (fPosX, fPosY) and
	 * scaled by fScale about that point.
	 */
	void doDrawHeight(float fPosX, float fPosY, int iHeight, float fScale){
		BitmapDrawable img = (BitmapDrawable)GameView.mContext.getResources().getDrawable(m_iSprID);
		Bitmap bitmap = img.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
		if(bitmap!=null){

			float fX = bitmap.getWidth()/2.0f;
			float fY = bitmap.getHeight()/2.0f;

			
			int isave = Define.GetInstance().canvas.save();
			Define.GetInstance().canvas.scale(fScale, fScale, (int)fPosX, fPosY);
			
			// For example, a 200x300 bitmap at (160,240) with iHeight 80 is drawn into
			// (60,90,160,170) before the scale is applied.
			Define.GetInstance().canvas.drawBitmap(bitmap, new Rect(0, 0, 100, iHeight), new RectF((int)(fPosX) - fX, (int)(fPosY) - fY, (int)(fPosX) + 100 - fX, (int)(fPosY) + iHeight - fY), null);
			Define.GetInstance().canvas.restoreToCount(isave);
		}
	}
	
	

}
