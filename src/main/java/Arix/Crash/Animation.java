/*
 * Holds an ordered sequence of drawable resource ids, each with a delay, x/y offsets and an attack
 * value, and plays it entry by entry on the shared canvas from Define. Add grows the parallel
 * lists, Init captures their size and rewinds, and doAni or EndAni then advance m_iNowAni, which
 * every getter and draw method uses as the index into the lists. Draw methods fetch the drawable
 * from GameView.mContext resources on each call and apply alpha, offsets, mirroring or zoom. It
 * also keeps a circular hit area and a vertical bounce offset m_iY.
 */
package Arix.Crash;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class Animation {

	private ArrayList<Integer>	_AniList;		// 에니메이션 아이디 리스트
	private ArrayList<Integer>	_DelayList;
	private ArrayList<Integer>	_JXList;
	private ArrayList<Integer>	_JYList;
	private ArrayList<Integer>	_AttackList;
	
	/**
	 * Call counter toward the current entry's delay.
	 */
	int m_iNowDelay;
	int m_iNowAni;							// 현재 애니메이션 프레임
	/**
	 * Entry count captured by Init; entries added afterwards are not played until Init runs again.
	 */
	int m_iMaxAni;
	
	
	int m_iAlpha;
	
	
	/**
	 * Start of the current blink cycle for the DrawSprFlash methods.
	 */
	long m_lFlashTime;
	
	// 원 충돌
	int cx,cy,radius;
	/**
	 * Only the radius is scaled by Define's width value; the center is stored as given.
	 */
	void	InitCircle(int x, int y, int rad) {
		cx = x;
		cy = y;
		radius = (int)(rad * Define.GetInstance().GetWidth());
	}
	
	/**
	 * Compares squared distances, so a point exactly on the edge counts as a hit: center (0,0),
	 * radius 5 and point (3,4) give 25 <= 25.
	 */
	boolean	CheckCircle(int x, int y) {
		return ((Math.pow(cx-x, 2) + Math.pow(cy-y, 2) <= (radius*radius)) ? true : false); 
	}
	
	// y 좌표
	int		m_iY;
	/**
	 * Bounce state for ProcJY: m_fJY is the current speed and m_fBaseJY the speed the next
	 * relaunch starts from.
	 */
	float	m_fBaseJY, m_fJY;
	
	Animation() {
		_AniList		= new ArrayList<Integer>();
		_DelayList		= new ArrayList<Integer>();
		_JXList			= new ArrayList<Integer>();
		_JYList			= new ArrayList<Integer>();
		_AttackList		= new ArrayList<Integer>();
		m_iNowDelay 	= 0;
		m_iNowAni 		= 0;
		m_iMaxAni 		= 0;
		m_iAlpha		= 255;
		m_lFlashTime	= 0;
	}
	
	/**
	 * Must follow the Add calls; while m_iMaxAni is 0, doAni sends the index back to 0 on every
	 * step.
	 */
	void	Init() {
		m_iMaxAni 		= _AniList.size();		// 애니메이션 시작
		m_iNowAni 		= 0;
		m_iNowDelay		= 0;
	}
	
	void	Add(int iAni, int iDelay, int iJX, int iJY, int iAttack) {
		_AniList.add(iAni);
		_DelayList.add(iDelay);
		_JXList.add(iJX);
		_JYList.add(iJY);
		_AttackList.add(iAttack);
	}
	
	void	Release() {
		if(_AniList.size() > 0) {
			for(int i=0;i<_AniList.size();i++) {
				_AniList.remove(i);
				_DelayList.remove(i);
				_JXList.remove(i);
				_JYList.remove(i);
			}
			_AniList.clear();
			_DelayList.clear();
			_JXList.clear();
			_JYList.clear();
			_AttackList.clear();
		}
	}
	
	void	Clear() {
		m_iNowAni	=  0;
		m_iNowDelay	=  0;
	}
	
	/**
	 * Advances once m_iNowDelay exceeds the current entry's delay, so a delay of 1 holds an entry
	 * for 3 calls, and wraps to entry 0 after the last.
	 */
	void	doAni() {
		if(m_iNowDelay++ > GetDelay()) {
			m_iNowDelay = 0;
			m_iNowAni++;
			if(m_iNowAni >= m_iMaxAni) {
				m_iNowAni = 0;
			}
		}
	}
	
	/**
	 * Plays once and holds on the last entry, returning true on each call whose step passes it.
	 */
	boolean	EndAni() {	// 애니메이션 종료
		if(m_iNowDelay++ > GetDelay()) {
			m_iNowDelay = 0;
			m_iNowAni++;
		}
		if(m_iNowAni > (m_iMaxAni-1)) {
			m_iNowAni = m_iMaxAni - 1;
			return true;
		}
		return false;
	}

	/**
	 * Stops at ilastani instead of the last entry, so a sequence can end partway through.
	 */
	boolean	EndAni(int ilastani) {	// 애니메이션 종료
		if(m_iNowDelay++ > GetDelay()) {
			m_iNowDelay = 0;
			m_iNowAni++;
		}
		if(m_iNowAni > ilastani) {
			m_iNowAni = ilastani;
			return true;
		}
		return false;
	}
	
	Integer	GetAni() {	// 애니메이션 아이디를 반환한다.
		return _AniList.get(m_iNowAni);
	}
	
	Integer	GetDelay() {
		return _DelayList.get(m_iNowAni);
	}

	Integer	GetJX() {
		return _JXList.get(m_iNowAni);
	}
	
	Integer	GetJY() {
		return _JYList.get(m_iNowAni);
	}

	/**
	 * Sets the current and base speeds together; call it before ProcJY.
	 */
	void	SetJY(float fy) {
		m_fBaseJY	= fy;
		m_fJY		= fy;
	}
	
	/**
	 * m_iY is an int, so the compound subtraction truncates. While m_iY is negative after a step,
	 * the base speed drops by 3 and becomes the current speed, floored at 2.
	 */
	void	ProcJY(float fgy) {
		m_iY	-= m_fJY;
		m_fJY	-= fgy;
		if(m_iY < 0) {
			m_fBaseJY -= 3;
			m_fJY = m_fBaseJY;
			if(m_fJY < 2) {
				m_fJY = 2;
			}
		}
	}
	
	Integer	GetAttack() {
		return _AttackList.get(m_iNowAni);
	}
	
	int		GetNowAni() {
		return m_iNowAni;
	}
	
	void	SetNowAni(int iani) {
		m_iNowAni = iani;
	}
	
	int		GetNowDelay() {
		return m_iNowDelay;
	}
	
	/**
	 * A negative id yields null; any other id is fetched as a drawable resource and cast to
	 * BitmapDrawable.
	 */
	Bitmap		GetBitmap() {
		int		iIndex = GetAni();
		
		if(iIndex < 0) {
			return null;
		}
		BitmapDrawable img = (BitmapDrawable)GameView.mContext.getResources().getDrawable(iIndex);
		Bitmap bitmap = img.getBitmap();
		return bitmap;
	}
	
	void		SetAlpha(int iAlpha) {
		m_iAlpha = iAlpha;
	}
	
	/**
	 * Only this method adds m_iY, so the ProcJY bounce shows here and not in the flash, zoom or
	 * white variants. Mirroring scales x by -1 around fPosX, so the flipped image lands to the
	 * left of fPosX with JX reversed.
	 */
	void	DrawSpr(int fPosX, int fPosY, boolean bFlip) {
		Drawable	img = GameView.mContext.getResources().getDrawable(GetAni());
		int			fSpriteX = img.getIntrinsicWidth();
		int			fSpriteY = img.getIntrinsicHeight();
		int			fX		= GetJX();
		int			fY		= GetJY() + m_iY;
		
		img.setAlpha(m_iAlpha);
		img.setBounds(fPosX + fX, fPosY + fY, fPosX + fSpriteX + fX, fPosY + fSpriteY + fY);
		
		if(bFlip) {
			int	isave = Define.GetInstance().canvas.save();
			Define.GetInstance().canvas.scale(-1, 1, fPosX, 0);
			img.draw(Define.GetInstance().canvas);
    		Define.GetInstance().canvas.restoreToCount(isave);
		} else {
			img.draw(Define.GetInstance().canvas);
		}
	}

	// Flash in/out을 구현한다.
	void	DrawSprFlash(int fPosX, int fPosY, boolean bFlip) {
		// With a 40 ms threshold and an 80 ms restart, nothing is drawn for about 40 ms, then the
		// sprite shows until more than 80 ms have passed and the cycle restarts, producing a
		// blink.
		if(System.currentTimeMillis() - m_lFlashTime >= 40) {
			if(System.currentTimeMillis() - m_lFlashTime > 80) {
				m_lFlashTime = System.currentTimeMillis();
			}
			Drawable	img		= GameView.mContext.getResources().getDrawable(GetAni());
			int			fSpriteX= img.getIntrinsicWidth();
			int			fSpriteY= img.getIntrinsicHeight();
			int			fX		= GetJX();
			int			fY		= GetJY();
			
			img.setAlpha(m_iAlpha);
			img.setBounds(fPosX + fX, fPosY + fY, fPosX + fSpriteX + fX, fPosY + fSpriteY + fY);
			
			if(bFlip) {
				int	isave = Define.GetInstance().canvas.save();
				Define.GetInstance().canvas.scale(-1, 1, fPosX, 0);
				img.draw(Define.GetInstance().canvas);
	    		Define.GetInstance().canvas.restoreToCount(isave);
			} else {
				img.draw(Define.GetInstance().canvas);
			}
		}
	}
	
	/**
	 * Same blink with a 100 ms hidden phase and a 200 ms cycle.
	 */
	void	DrawSprFlash2(int fPosX, int fPosY, boolean bFlip) {
		if(System.currentTimeMillis() - m_lFlashTime >= 100) {
			if(System.currentTimeMillis() - m_lFlashTime > 200) {
				m_lFlashTime = System.currentTimeMillis();
			}
			Drawable	img		= GameView.mContext.getResources().getDrawable(GetAni());
			int			fSpriteX= img.getIntrinsicWidth();
			int			fSpriteY= img.getIntrinsicHeight();
			int			fX		= GetJX();
			int			fY		= GetJY();
			
			img.setAlpha(m_iAlpha);
			img.setBounds(fPosX + fX, fPosY + fY, fPosX + fSpriteX + fX, fPosY + fSpriteY + fY);
			
			if(bFlip) {
				int	isave = Define.GetInstance().canvas.save();
				Define.GetInstance().canvas.scale(-1, 1, fPosX, 0);
				img.draw(Define.GetInstance().canvas);
	    		Define.GetInstance().canvas.restoreToCount(isave);
			} else {
				img.draw(Define.GetInstance().canvas);
			}
		}
	}
	
	int	GetWidth() {
		Bitmap bitmap = GetBitmap();
		if(bitmap == null) {
			return 0;
		}
		return bitmap.getWidth();
	}
	
	int	GetHeight() {
		Bitmap bitmap = GetBitmap();
		if(bitmap == null) {
			return 0;
		}
		return bitmap.getHeight();
	}
	
	/**
	 * Sets WhiteFilter on the shared paint and draws through it; the filter stays set on that
	 * paint after the call.
	 */
	void		DrawWhite(float fX, float fY, boolean iFlip) {
		Bitmap	bitmap	= GetBitmap();
		if(bitmap != null) {
			int	Width	= bitmap.getWidth();
			int Height	= bitmap.getHeight();
			
			int	iJX		= GetJX();
			int iJY		= GetJY();
			
			GameValue.GetInstance().paint.setColorFilter(GameValue.GetInstance().WhiteFilter);
			
			if(iFlip) {
				int	isave = Define.GetInstance().canvas.save();
				Define.GetInstance().canvas.scale(-1, 1, (int)fX, 0);
				Define.GetInstance().canvas.drawBitmap(bitmap, (int)fX + iJX, (int)fY + iJY, GameValue.GetInstance().paint);
				Define.GetInstance().canvas.restoreToCount(isave);
			} else {
				Define.GetInstance().canvas.drawBitmap(bitmap, (int)fX + iJX, (int)fY + iJY, GameValue.GetInstance().paint);
			}			
		}
	}
	
	
	Integer	GetIndex(int iIndex) {
		return _AniList.get(iIndex);
	}
	
	/**
	 * Draws entry iIndex regardless of the cursor and ignores JX and JY. bWidthCenter centers
	 * horizontally, bBottom puts fY at the bottom edge, and bHeightCenter centers vertically,
	 * overriding bBottom when both are set; a 40x30 image with bBottom has its top-left at (fX,
	 * fY-30).
	 */
	void		DrawSprIndex(float fX, float fY, boolean bWidthCenter, boolean bBottom, boolean bHeightCenter, int iIndex, boolean bFlip, int iAlpha) {
		Drawable	img = GameView.mContext.getResources().getDrawable(GetIndex(iIndex));
		if(img != null) {
			int			Width	= img.getIntrinsicWidth();
			int			Height	= img.getIntrinsicHeight();
			
			int iOffsetX = 0;
			int iOffsetY = 0;
			
			if(bWidthCenter) {
				iOffsetX = Width / 2;
			}
			if(bBottom) {
				iOffsetY = Height;
			}
			if(bHeightCenter) {
				iOffsetY = Height / 2;
			}

			img.setAlpha(iAlpha);
			
			img.setBounds((int)(fX - iOffsetX), (int)(fY - iOffsetY), (int)(Width + fX - iOffsetX), (int)(Height + fY - iOffsetY));
			
			if(bFlip) {
				int	isave = Define.GetInstance().canvas.save();
				Define.GetInstance().canvas.scale(-1, 1, (int)fX, 0);
				img.draw(Define.GetInstance().canvas);
	    		Define.GetInstance().canvas.restoreToCount(isave);
			} else {
				img.draw(Define.GetInstance().canvas);
			}			
		} 
	}
	
	/**
	 * Applies the same anchor offsets, then scales around (fX, fY) so the anchor point stays fixed
	 * while the image grows; a negative x scale mirrors around that point. The bitmap is drawn
	 * with a null paint, so m_iAlpha is not used.
	 */
	void	doDrawZoom(float fX, float fY, boolean bWidthCenter, boolean bBottom, boolean bHeightCenter, int iIndex, boolean bFlip, float fZoom) {
		BitmapDrawable		img		= (BitmapDrawable)GameView.mContext.getResources().getDrawable(GetIndex(iIndex));
		
		Bitmap	bitmap = img.getBitmap();
		if(bitmap != null) {
			int Width	= bitmap.getWidth();
			int Height	= bitmap.getHeight();
			
			int iOffsetX = 0;
			int iOffsetY = 0;
			
			if(bWidthCenter) {
				iOffsetX = Width / 2;
			}
			if(bBottom) {
				iOffsetY = Height;
			}
			if(bHeightCenter) {
				iOffsetY = Height / 2;
			}
			
			if(bFlip) {
				int	isave = Define.GetInstance().canvas.save();
				Define.GetInstance().canvas.scale(-fZoom, fZoom, (int)(fX), fY);
				Define.GetInstance().canvas.drawBitmap(bitmap, (int)fX - iOffsetX, (int)fY - iOffsetY, null);
	    		Define.GetInstance().canvas.restoreToCount(isave);
			} else {
				int	isave = Define.GetInstance().canvas.save();
				Define.GetInstance().canvas.scale(fZoom, fZoom, (int)(fX), fY);
				Define.GetInstance().canvas.drawBitmap(bitmap, (int)fX - iOffsetX, (int)fY - iOffsetY, null);
	    		Define.GetInstance().canvas.restoreToCount(isave);
			}			
		} 
	}
	
	/**
	 * Positions the current entry like DrawSpr but without m_iY, then scales around (fPosX,
	 * fPosY), so the JX and JY offsets are scaled as well.
	 */
	void	doDrawZoom(float fPosX, float fPosY, boolean bFlip, float fZoom) {
		Drawable	img = GameView.mContext.getResources().getDrawable(GetAni());
		float		fSpriteX = img.getIntrinsicWidth();
		float		fSpriteY = img.getIntrinsicHeight();
		float		fX		= GetJX();
		float		fY		= GetJY();
		
		img.setAlpha(m_iAlpha);
		img.setBounds((int)(fPosX + fX), (int)(fPosY + fY), (int)(fPosX + fSpriteX + fX), (int)(fPosY + fSpriteY + fY));
		
		if(bFlip) {
			int	isave = Define.GetInstance().canvas.save();
			Define.GetInstance().canvas.scale(-fZoom, fZoom, (int)fPosX, fPosY);
			img.draw(Define.GetInstance().canvas);
    		Define.GetInstance().canvas.restoreToCount(isave);
		} else {
			int	isave = Define.GetInstance().canvas.save();
			Define.GetInstance().canvas.scale(fZoom, fZoom, (int)fPosX, fPosY);
			img.draw(Define.GetInstance().canvas);
    		Define.GetInstance().canvas.restoreToCount(isave);
		}
	}
}
