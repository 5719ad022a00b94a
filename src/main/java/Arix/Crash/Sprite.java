/*
 * Draws drawable resources and bitmaps onto the canvas held by Define. Each call looks up its
 * drawable by id through GameView.mContext, so both the context and the canvas must be set before
 * drawing. The methods differ in how they size the destination. It can be the native size with
 * anchors, the screen size, a given size, a width override, or a source rectangle copied into a
 * target rectangle. SprMgr uses the last of these.
 */
package Arix.Crash;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class Sprite {
	
	private static Sprite m_Instance = new Sprite();
	
	public static Sprite GetInstance(){
		return m_Instance;
	}
	
	void PutSprite(int fPosX, int fPosY, int iSpriteIndex, int iAlpha, boolean bFlip, boolean bWidthCenter, boolean bBottom, boolean bHeightCenter){
		
		Drawable img = GameView.mContext.getResources().getDrawable(iSpriteIndex);  
		
		int fSpriteX = img.getIntrinsicWidth();
		int fSpriteY = img.getIntrinsicHeight();
		
		int fX = 0;
		int fY = 0;
		
		// bBottom is applied after bHeightCenter, so it wins when both are set. For example, a
		// 40x60 image at (100,200) with bWidthCenter and bBottom gets the bounds (80,140,120,200).
		if(bWidthCenter) 	fX = img.getIntrinsicWidth() / 2;
		if(bHeightCenter) 	fY = img.getIntrinsicHeight() / 2;
		if(bBottom) 		fY = img.getIntrinsicHeight();
		
		img.setAlpha(iAlpha);
		img.setBounds(fPosX - fX, fPosY - fY, fPosX + fSpriteX - fX, fPosY + fSpriteY - fY);
		
		// The mirror is about x = fPosX, so a width-centred image flips in place, while an
		// uncentred one ends up to the left of fPosX.
		if(bFlip){
			int isave = Define.GetInstance().canvas.save();
            Define.GetInstance().canvas.scale(-1, 1, fPosX, 0);
            
            img.draw(Define.GetInstance().canvas);
            
            Define.GetInstance().canvas.restoreToCount(isave);	
		}else{
			img.draw(Define.GetInstance().canvas);
		}
		
		
	}
	
	
	//스프라이트를 화면 크기만큼 늘려 그린다.
	void PutScreenSize(int fPosX, int fPosY, int iSpriteIndex, int ialpha){
		Drawable img = GameView.mContext.getResources().getDrawable(iSpriteIndex);  
		// The image is stretched to the full screen size from (fPosX, fPosY), whatever its own
		// size.
		int fSpriteX = Define.GetInstance().GetScreenX();
		int fSpriteY = Define.GetInstance().GetScreenY();
		img.setAlpha(ialpha);
		img.setBounds(fPosX, fPosY, fPosX + fSpriteX, fPosY + fSpriteY);
		img.draw(Define.GetInstance().canvas);
	}
	
	void PutScreenSize(int fPosX, int fPosY, int iWidthX, int iHeightY, int iSpriteIndex, int ialpha){
		Drawable img = GameView.mContext.getResources().getDrawable(iSpriteIndex);  
		img.setAlpha(ialpha);
		img.setBounds(fPosX, fPosY, fPosX + iWidthX, fPosY + iHeightY);
		img.draw(Define.GetInstance().canvas);		
	}
		
	/**
	 * iWidth sets the drawn width; the height stays native.
	 */
	void PutSpriteLength(int fPosX, int fPosY, int iSpriteIndex, int iWidth){
		Drawable img = GameView.mContext.getResources().getDrawable(iSpriteIndex);  
		int fSpriteY = img.getIntrinsicHeight();
		img.setBounds(fPosX, fPosY, fPosX + iWidth, fPosY + fSpriteY);
		img.draw(Define.GetInstance().canvas);
	}
	
	/**
	 * Like PutSpriteLength, but the image ends at fPosX and extends iWidth to the left.
	 */
	void PutSpriteReverse(int fPosX, int fPosY, int iSpriteIndex, int iWidth){
		Drawable img = GameView.mContext.getResources().getDrawable(iSpriteIndex);  
		int fSpriteY = img.getIntrinsicHeight();
		img.setBounds(fPosX - iWidth, fPosY, fPosX, fPosY + fSpriteY);
		img.draw(Define.GetInstance().canvas);
	}
	
	int GetSpriteWidth(int iSpriteIndex){
		Drawable img = GameView.mContext.getResources().getDrawable(iSpriteIndex);  
		return img.getIntrinsicWidth();		
	}
	int GetSpriteHeight(int iSpriteIndex){
		Drawable img = GameView.mContext.getResources().getDrawable(iSpriteIndex);  
		return img.getIntrinsicHeight();		
	}
	
	void PutSpriteRed(int fPosX, int fPosY, int iSpriteIndex){
		BitmapDrawable img = (BitmapDrawable)GameView.mContext.getResources().getDrawable(iSpriteIndex);
		Bitmap bitmap = img.getBitmap();
		// The red filter is set on the shared GameValue paint and is still set on it after this
		// call returns.
		GameValue.GetInstance().paint.setColorFilter(GameValue.GetInstance().RedFilter);
		Define.GetInstance().canvas.drawBitmap(bitmap, fPosX, fPosY, GameValue.GetInstance().paint);
	}
	
	/**
	 * fPosX, fPosY, fRectX and fRectY are the source rectangle's left, top, right and bottom, not
	 * its width and height. The target size is fTargetRectX/fTargetRectY when they are 0 or more;
	 * otherwise it falls back to fRectX/fRectY. For example, source (32,0,64,48) with target
	 * (10,20) and sizes 32,48 gives the destination (10,20,42,68).
	 */
	void PutSpriteRect(int fPosX, int fPosY, int fRectX, int fRectY, int iSpriteIndex, int fTargetX, int fTargetY, int fTargetRectX, int fTargetRectY){

		BitmapDrawable img = (BitmapDrawable)GameView.mContext.getResources().getDrawable(iSpriteIndex);
		Bitmap bitmap = img.getBitmap();
		
		if(bitmap!=null){
			int ftargetrectx = fRectX;
			int ftargetrecty = fRectY;

			if(fTargetRectX > -1)  ftargetrectx = fTargetRectX; 
			if(fTargetRectY > -1)  ftargetrecty = fTargetRectY;
			
			Define.GetInstance().canvas.drawBitmap(bitmap, new Rect(fPosX, fPosY, fRectX, fRectY), new RectF(fTargetX, fTargetY, fTargetX + ftargetrectx, fTargetY + ftargetrecty), null);
		}
	}
	
	/**
	 * Works the same as the resource version but takes the bitmap directly, with no null check.
	 */
	void PutSpriteRect(int fPosX, int fPosY, int fRectX, int fRectY, Bitmap bitmap, int fTargetX, int fTargetY, int fTargetRectX, int fTargetRectY){
		int ftargetrectx = fRectX;
		int ftargetrecty = fRectY;
		
		if(fTargetRectX > -1)  ftargetrectx = fTargetRectX; 
		if(fTargetRectY > -1)  ftargetrecty = fTargetRectY;
		
		Define.GetInstance().canvas.drawBitmap(bitmap, new Rect(fPosX, fPosY, fRectX, fRectY), new RectF(fTargetX, fTargetY, fTargetX + ftargetrectx, fTargetY + ftargetrecty), null);
	}
	
	void PutBitmap(int fPosX, int fPosY, Bitmap bitmap){
		int fWidth  = bitmap.getWidth();
		int fheight = bitmap.getHeight();
		
		// Drawn at native size with its top-left corner at (fPosX, fPosY) and no paint.
		Define.GetInstance().canvas.drawBitmap(bitmap, fPosX, fPosY, null);		
	}
	

	
}
