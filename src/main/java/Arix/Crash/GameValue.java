/*
 * Holds game-wide helpers shared through one instance: a random source, a Paint with three colour
 * filters, and touch state for two pointers. Input code writes each pointer's position and its
 * press or release flags by pointer id, and game logic reads them back.
 */
package Arix.Crash;

import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import java.util.Random;

public class GameValue {

    Random rnd;

    Paint paint;

    ColorFilter WhiteFilter;
    ColorFilter RedFilter;
    ColorFilter DarkGrayFilter;


	private static GameValue m_Instance = new GameValue();
	public static GameValue GetInstance() {
		return m_Instance;
	}
	
	public GameValue(){
        rnd = new Random();
        paint = new Paint();

        // Each filter multiplies RGB by the first colour and adds the second, clamped at 255, so
        // adding full white or full red gives a solid white or red silhouette.
        WhiteFilter = new LightingColorFilter(0xFFFFFFFF, 0x00FFFFFF);
        RedFilter = new LightingColorFilter(0xFFFF0000, 0x00FF0000);
        DarkGrayFilter = new LightingColorFilter(0xFF202020, 0x00202020);
	}
	
	int GetRandom(int iValue){
		return rnd.nextInt(iValue);
	}
	
	/**
	 * Draws one of 10000 steps from 0.0 to 0.9999 and succeeds when it is below p_Value; 0.25
	 * passes for about 2500 steps, 0 never passes and 1 always does.
	 */
	boolean GetProbabilty(double p_Value){

		double dRandValue = GetRandom(10000) * 0.0001;
		if(dRandValue<p_Value) return true;
		return false;
	}

    /**
     * Two slots indexed by pointer id; the accessors ignore writes outside 0 to 1 and answer -1 or
     * false for them.
     */
    float m_MouX[] = new float[2];
    float m_MouY[] = new float[2];
    boolean m_bMouseButtonDown[] = new boolean[2];
    boolean m_bMouseButtonUp[] = new boolean[2];

    void SetMouseX(int index, float fx) {
        if(index<=1 && index >=0) {
            m_MouX[index] = fx;
        }
    }
    void SetMouseY(int index, float fy) {
        if(index<=1 && index >=0) {
            m_MouY[index] = fy;
        }
    }
    float GetMouseX(int index) {
        if(index<=1 && index >=0) {
            return m_MouX[index];
        }
        else {
            return -1;
        }
    }
    float GetMouseY(int index) {
        if(index<=1 && index >=0) {
            return m_MouY[index];
        }
        else {
            return -1;
        }
    }
    void SetMouseButtonDown(int index, boolean bButton) {
        if(index<=1 && index >=0) {
            m_bMouseButtonDown[index] = bButton;
        }
    }
    boolean GetMouseButtonDown(int index) {
        if(index<=1 && index >=0) {
            return m_bMouseButtonDown[index];
        }
        else {
            return false;
        }
    }
    void SetMouseButtonUp(int index, boolean bButton) {
        if(index<=1 && index >=0) {
            m_bMouseButtonUp[index] = bButton;
        }
    }
    boolean GetMouseButtonUp(int index) {
        if(index<=1 && index >=0) {
            return m_bMouseButtonUp[index];
        }
        else {
            return false;
        }
    }



}
