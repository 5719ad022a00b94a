/*
 * Singleton holding screen scaling, text drawing and touch helpers for a game laid out on a fixed
 * 384x224 logical screen. SetScreen reads the real display size and derives both pixel-per-logical
 * scales and their inverses. SetResize applies those scales to the shared canvas so drawing can
 * use logical coordinates. The canvas field must be assigned before PutText or SetResize is
 * called. The button checks read touch state from GameValue and use HITCHECK as a
 * point-in-rectangle test.
 */
package Arix.Crash;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class Define {
	private final static String DEBUG_TAG = "MyLog";
	/**
	 * Created when the class loads; GetInstance returns this one object every time.
	 */
	private static Define m_Instance = new Define();
	
	float ScaleX = 1.0f,ScaleY = 1.0f;
	Canvas canvas = null;
	
	float Screen_X,Screen_Y;
	/**
	 * Logical units per real pixel; multiply a touch coordinate by these to map it onto the
	 * 384x224 space.
	 */
	float m_Width,m_Height;
	
	//새로운 스크린 부분
	public static final int _SCREEN_X = 384;
	public static final int _SCREEN_Y = 224;
	
	public static Define GetInstance() {
		return m_Instance;
	}
	
	void DebugLog(String str) {
		Log.v(DEBUG_TAG, str);
	}

	void SetScreen()
	{
		Display display = ((WindowManager)GameView.mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		GetInstance().Screen_X = display.getWidth();
		GetInstance().Screen_Y = display.getHeight();
		// For a 1280x720 display, m_Width = 384/1280 = 0.3 and ScaleX = 1280/384 ≈ 3.33. In the
		// same way, m_Height ≈ 0.311 and ScaleY ≈ 3.21.
		m_Width = _SCREEN_X / Screen_X;
		m_Height = _SCREEN_Y / Screen_Y;
		
		ScaleX = Screen_X/_SCREEN_X;	// 화면의 가로폭을 384로 나눈 배율
		ScaleY = Screen_Y/_SCREEN_Y;	// 화면의 높이를 224로 나눈 배율
	}
	
	int GetScreenX()
	{
		return _SCREEN_X;
	}
	
	int GetScreenY()
	{
		return _SCREEN_Y;
	}
	
	float GetWidth()
	{
		return m_Width;
	}
	
	float GetHeight()
	{
		return m_Height;
	}

	void PutText(int x, int y, String str, int fontsize, int c, boolean bCenter)
	{
		// Estimates half the text width as length × fontsize / 4 in integer math, so 10 characters
		// at size 20 give 50. Centering also lifts the baseline by half the font size, which is 10
		// here.
		int ilength = str.length()*fontsize/2 / 2;
		int ilengthy = fontsize/2;

		GameValue.GetInstance().paint.setColor(c);
		GameValue.GetInstance().paint.setTextSize(fontsize);
		
		if(bCenter == true)
			canvas.drawText(str,x-ilength,y-ilengthy,GameValue.GetInstance().paint);
		else
			canvas.drawText(str, x, y, GameValue.GetInstance().paint);
	}
	
	boolean HITCHECK(float x11, float y11, float x12, float y12, float x21, float y21, float x22, float y22)
	{
		// Strict rectangle overlap, so rectangles that only share an edge give false.
		return ( ( (x11 < x22) && (x21 < x12) ) && ( (y11 < y22) && (y21 < y12)) );
	}
	
	void SetResize()
	{
		// Skips scaling when the display already matches 384x224.
		if(ScaleX != 1.0f || ScaleY != 1.0f)
			GetInstance().canvas.scale(ScaleX,ScaleY,0,0);
	}
	
	/**
	 * Latches are set on the first frame a press is seen and cleared only by a call that sees the
	 * button up. The first latch is shared by every rectangle and index passed to the
	 * five-argument version.
	 */
	boolean m_bUpButton = false;
	boolean m_bUpButton2 = false;
	boolean CheckButtonUp(int index,int ix1, int iy1, int ix2, int iy2)
	{
		if(GameValue.GetInstance().GetMouseButtonDown(index)){
			// The touch point is passed as a zero-size rectangle, so it must lie strictly inside
			// (ix1,iy1)-(ix2,iy2).
			if(HITCHECK(GameValue.GetInstance().GetMouseX(index),
					GameValue.GetInstance().GetMouseY(index),
					GameValue.GetInstance().GetMouseX(index),
					GameValue.GetInstance().GetMouseY(index),
					ix1,
					iy1,
					ix2,
					iy2
					) == true)
			{
				if(!m_bUpButton)
				{
					m_bUpButton = true;
					return true;
				}
			}
		}else
			m_bUpButton = false;
		return false;
	}
	
	boolean CheckButtonUp(int index)
	{
		if(GameValue.GetInstance().GetMouseButtonDown(index)){
			if(!m_bUpButton2)
			{
				m_bUpButton2 = true;
				return true;
			}
		}else
			m_bUpButton2 = false;
		
		return false;
	}
	
	boolean CheckButtonDown(int index, int ix1, int iy1, int ix2, int iy2)
	{
		// Unlike CheckButtonUp, this returns true on every call while the press is held inside the
		// rectangle.
		if(GameValue.GetInstance().GetMouseButtonDown(index))
		{
			if(HITCHECK(GameValue.GetInstance().GetMouseX(index),
					GameValue.GetInstance().GetMouseY(index),
					GameValue.GetInstance().GetMouseX(index),
					GameValue.GetInstance().GetMouseY(index),
					ix1,
					iy1,
					ix2,
					iy2
					) == true)
				return true;
		}
		
		return false;
	}
}
