/*
 * Loads a comma-separated animation table from a raw resource into a list of frames, each holding
 * a list of motion entries, then steps through those entries over time and draws the current one
 * through SprMgr. AniLoad must run first to fill m_FrameList. The stepping methods (_Ani,
 * _end_motion and its variants) share Now2, Now_Motion, Ani_cnt and m_lNowDelay as one playback
 * cursor, and passing them a different frame index resets that cursor through _Init. The
 * no-argument GetMotion and the matching _Put overloads read whatever entry the cursor points to.
 */
package Arix.Crash;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class AniMgr {
	
	int	LoadAni;
	int	Total_Frame;
	int	Now_Motion;
	int	Now_Frame;
	int	Ani_cnt;
	
	/**
	 * Index of the frame the playback cursor is on; each stepping method compares its argument
	 * with it to detect a frame change.
	 */
	int	Now2;
	
	private ArrayList<StrFrame> m_FrameList = new ArrayList<StrFrame>();
	
	int			JUMP;
	
	/**
	 * Millisecond time base for _end_motion_Time, restarted by _Init.
	 */
	long		m_lNowDelay;
	
	AniMgr() {
		Total_Frame	= 0;
		Now_Frame	= 0;
		Ani_cnt		= 0;
		
		Now2		= 0;

		JUMP		= 0;
	}
	
	StrMotion	GetMotion() {
		return GetMotion(Now2, Now_Motion);
	}
	
	/**
	 * Returns null when either index is out of range or the stored motion is negative, so entries
	 * loaded with -2 are kept in the list but never drawn.
	 */
	StrMotion	GetMotion(int p_iFrame, int p_iMotion) {
		StrMotion	iResult = null;
		if (p_iFrame >= 0 && p_iFrame < m_FrameList.size()) {
			if(p_iMotion >= 0 && p_iMotion < m_FrameList.get(p_iFrame).m_MotionList.size()) {
				StrMotion pObject = m_FrameList.get(p_iFrame).m_MotionList.get(p_iMotion);
				if(pObject.Motion < 0) {
					iResult = null;
				} else {
					iResult = pObject;
				}
			}
		}
		return iResult;
	}
	
	void	Release() {
		for(int ii=0;ii<m_FrameList.size();ii++) {
			m_FrameList.remove(ii);
		}
		m_FrameList.clear();
	}
	
	
	/**
	 * Token layout after the two header numbers (frame count, then entry slots per frame): LoadAni
	 * motion ids for each frame, one Ani_Last per frame, three values JX, JX2, JY per slot, one
	 * Ani_Time per slot, then one BAN per slot. iLoadSun selects the section, and iTotalFrameCount
	 * and iLoadAniCount track the frame and slot. With header 2,3 the motion section takes 6
	 * tokens, the Ani_Last section 2 and the offset section 18.
	 */
	void	AniLoad(int iRawIndex) {

		Release();

		String szRsc = FileIO.GetInstance().GetRawString(iRawIndex);
		
		if(szRsc.length() <= 0) {
			return;
		}
		
		String[]		szParset;
		int			iCount			= 0;
		StrMotion	pObject;
		int			iTotalFrameCount= 0;
		int			iLoadAniCount	= 0;
		
		int			iLoadSun		= 0;
		int			iTempCount		= 0;
		
		szParset = szRsc.split(",");
		
		for(int i=0;i<szParset.length;i++) {
			
			if(iCount == 0) {
				Total_Frame = Integer.parseInt(szParset[i]);
				iCount++;
				for(int c=0;c<Total_Frame;c++) {
					StrFrame pObject2 = new StrFrame();
					m_FrameList.add(pObject2);
				}
			} else if(iCount == 1) {
				LoadAni = Integer.parseInt(szParset[i]);
				iCount++;
			} else if(iLoadSun == 0) {
				int iMotion = Integer.parseInt(szParset[i]);
				// Other negative values still use up a slot but add no entry, so a frame's motion
				// list can be shorter than LoadAni; that is why the later sections check the list
				// size before writing.
				if(iMotion >= 0 || iMotion == -2) {
					pObject = new StrMotion();
					pObject.Motion = iMotion;
					m_FrameList.get(iTotalFrameCount).m_MotionList.add(pObject);
				}
				iLoadAniCount++;
				if(iLoadAniCount >= LoadAni) {
					iLoadAniCount = 0;
					iTotalFrameCount++;
					if(iTotalFrameCount >= Total_Frame) {
						iTotalFrameCount = 0;
						iLoadSun = 1;
					} 
				}
			} else if(iLoadSun == 1) {
				m_FrameList.get(iTotalFrameCount).Ani_Last = Integer.parseInt(szParset[i]);
				iTotalFrameCount++;
				if(iTotalFrameCount >= Total_Frame) {
					iLoadSun = 2;
					iTotalFrameCount= 0;
					iLoadAniCount	= 0;
				}
			} else if(iLoadSun == 2) {
				// iTempCount cycles 0, 1, 2 so that each group of three tokens fills JX, JX2 and
				// JY of one entry before the slot counter advances.
				if(iTempCount == 0) {
					iTempCount = 1;
					if(iLoadAniCount < m_FrameList.get(iTotalFrameCount).m_MotionList.size()) {
						m_FrameList.get(iTotalFrameCount).m_MotionList.get(iLoadAniCount).JX = Integer.parseInt(szParset[i]);
					}
				} else if(iTempCount == 1) {
					iTempCount = 2;
					if(iLoadAniCount < m_FrameList.get(iTotalFrameCount).m_MotionList.size()) {
						m_FrameList.get(iTotalFrameCount).m_MotionList.get(iLoadAniCount).JX2 = Integer.parseInt(szParset[i]);
					}
				} else if(iTempCount == 2) {
					iTempCount = 0;
					if(iLoadAniCount < m_FrameList.get(iTotalFrameCount).m_MotionList.size()) {
						m_FrameList.get(iTotalFrameCount).m_MotionList.get(iLoadAniCount).JY = Integer.parseInt(szParset[i]);
					}
					iLoadAniCount++;
				}

				if(iLoadAniCount >= LoadAni) {
					iLoadAniCount = 0;
					iTotalFrameCount++;
					if(iTotalFrameCount >= Total_Frame) {
						iTotalFrameCount= 0;
						iLoadSun		= 3;
					} 
				}
			} else if(iLoadSun == 3) {
				if(iLoadAniCount < m_FrameList.get(iTotalFrameCount).m_MotionList.size()) {
					m_FrameList.get(iTotalFrameCount).m_MotionList.get(iLoadAniCount).Ani_Time = Integer.parseInt(szParset[i]);
				}
				iLoadAniCount++;
				
				if(iLoadAniCount >= LoadAni) {
					iLoadAniCount = 0;
					iTotalFrameCount++;
					if(iTotalFrameCount >= Total_Frame) {
						iTotalFrameCount= 0;
						iLoadSun		= 4;
					} 
				}
			} else if(iLoadSun == 4) {
				// BAN is the final section; iLoadSun stays at 4 for any remaining tokens.
				if(iLoadAniCount < m_FrameList.get(iTotalFrameCount).m_MotionList.size()) {
					m_FrameList.get(iTotalFrameCount).m_MotionList.get(iLoadAniCount).BAN = Integer.parseInt(szParset[i]);
				}
				iLoadAniCount++;

				if(iLoadAniCount >= LoadAni) {
					iLoadAniCount = 0;
					iTotalFrameCount++;
				}
			}
		}
	}
	
	void	_Init() {
		Now_Motion	= 0;
		Ani_cnt		= 0;
		m_lNowDelay = System.currentTimeMillis();
	}
	
	/**
	 * d picks the facing: 1 draws with JX added, 2 draws mirrored with JX subtracted, and any
	 * other value draws nothing. JY is subtracted in both cases, so a positive JY raises the
	 * sprite.
	 */
	void	_Put(int fPosX, int fPosY, int d, SprMgr sp, int iSprIndex) {
		StrMotion	pMotion = GetMotion();
		if(pMotion != null) {
			switch(d) {
			case 1	:
				sp.Draw(fPosX + pMotion.JX, fPosY - pMotion.JY, pMotion.Motion, iSprIndex);
				break;
			case 2	:
				sp.DrawFlip(fPosX - pMotion.JX, fPosY - pMotion.JY, pMotion.Motion, iSprIndex);
				break;
			}
		}
	}
	
	
	/**
	 * Reads an explicit frame and motion index instead of the cursor, so it draws any entry
	 * without changing playback state.
	 */
	void	_Put(int fPosX, int fPosY, int d, SprMgr sp, int iSprIndex, int iFrame, int iNowMotion) {
		StrMotion	pMotion = GetMotion(iFrame, iNowMotion);
		if(pMotion != null) {
			switch(d) {
			case 1	:
				sp.Draw(fPosX + pMotion.JX, fPosY - pMotion.JY, pMotion.Motion, iSprIndex);
				break;
			case 2	:
				sp.DrawFlip(fPosX - pMotion.JX, fPosY - pMotion.JY, pMotion.Motion, iSprIndex);
				break;
			}
		}
	}
	
	void	_Put(int fPosX, int fPosY, int d, SprMgr sp, Bitmap b) {
		StrMotion	pMotion = GetMotion();
		if(pMotion != null) {
			switch(d) {
			case 1	:
				sp.Draw(fPosX + pMotion.JX, fPosY - pMotion.JY, pMotion.Motion, b);
				break;
			case 2	:
				sp.DrawFlip(fPosX - pMotion.JX, fPosY - pMotion.JY, pMotion.Motion, b);
				break;
			}
		}
	}
	
	int		GetNow_Motion() {
		return Now_Motion;
	}
	
	/**
	 * Loops the motions of frame Now. Now_Motion advances once Ani_cnt exceeds the entry's
	 * Ani_Time and wraps to 0 past Ani_Last. Because the post-increment compares before adding,
	 * Ani_Time 2 holds an entry for 4 calls (counts 0, 1 and 2 fail, 3 passes).
	 */
	void	_Ani(int Now) {
		if(Now < 0 || Now >= m_FrameList.size()) {
			return;
		}
		
		// Runs before the bounds check, so a cursor left beyond this frame's Ani_Last is rewound
		// rather than rejected.
		if(Now_Motion > m_FrameList.get(Now).Ani_Last) {
			Now_Motion	= 0;
		}

		if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Now).m_MotionList.size()) {
			return;
		}
		
		if(Now2 != Now) {	// new frame
			Now2	= Now;
			_Init();
		}
		
		if(Ani_cnt++ > m_FrameList.get(Now).m_MotionList.get(Now_Motion).Ani_Time) {
			Ani_cnt = 0;
			Now_Motion++;
			if(Now_Motion > m_FrameList.get(Now).Ani_Last) {
				Now_Motion = 0;
			}
		}
	}

	/**
	 * Plays frame Now once with the same timing as _Ani, but holds on Ani_Last instead of wrapping
	 * and returns true on each call whose step passes it.
	 */
	boolean	_end_motion(int Now) {
		if(Now < 0 || Now >= m_FrameList.size()) {
			return false;
		}
		
		if(Now2 != Now) {	// new frame
			Now2	= Now;
			_Init();
		}
		
		if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Now).m_MotionList.size()) {
			return false;
		}
		
		if(Ani_cnt++ > m_FrameList.get(Now).m_MotionList.get(Now_Motion).Ani_Time) {
			Ani_cnt = 0;
			Now_Motion++;
			if(Now_Motion > m_FrameList.get(Now).Ani_Last) {
				Now_Motion = m_FrameList.get(Now).Ani_Last;
				return true;
			}
		}
		return false;
	}
	
	boolean	_end_motion_NoDelay(int Now) {
		if(Now < 0 || Now >= m_FrameList.size()) {
			return false;
		}
		
		if(Now2 != Now) {	// new frame
			Now2	= Now;
			_Init();
		}
		
		if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Now).m_MotionList.size()) {
			return false;
		}
		
		// Uses >= instead of >, so each entry lasts one call fewer than in _end_motion: Ani_Time 2
		// advances on the third call.
		if(Ani_cnt++ >= m_FrameList.get(Now).m_MotionList.get(Now_Motion).Ani_Time) {
			Ani_cnt = 0;
			Now_Motion++;
			if(Now_Motion > m_FrameList.get(Now).Ani_Last) {
				Now_Motion = m_FrameList.get(Now).Ani_Last;
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Steps by wall-clock time instead of a call count, one entry per lDelay milliseconds, and
	 * ignores Ani_Time; a frame change restarts the clock through _Init.
	 */
	boolean	_end_motion_Time(int Now, long lDelay) {
		if(Now < 0 || Now >= m_FrameList.size()) {
			return false;
		}
		
		if(Now2 != Now) {	// new frame
			Now2	= Now;
			_Init();
		}
		
		if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Now).m_MotionList.size()) {
			return false;
		}
		
		if((System.currentTimeMillis() - m_lNowDelay) >= lDelay) {
			m_lNowDelay = System.currentTimeMillis();
			Now_Motion++;
			if(Now_Motion > m_FrameList.get(Now).Ani_Last) {
				Now_Motion = m_FrameList.get(Now).Ani_Last;
				return true;
			}
		}
		return false;
	}
}
