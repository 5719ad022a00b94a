package Arix.Crash;

import java.util.ArrayList;

public class col 
{

	int	Total_Frame	=	0;	//전체 프레임수
	int	LoadAni		=	0;	//각프레임속의 애니메이션 개수
	int	iATT, iAX1, iAY1, iAX2, iAY2;	//각프레임속의 애니메이션 정보

	private ArrayList<StrMain> m_MainList = new ArrayList<StrMain>();

	
	/**
	 * Summary  : 충돌 정보를 초기화한다.
	 * Method   : Release
	 */
	void Release()				
	{
		for(int ii = 0;ii<m_MainList.size();ii++)
        {
			m_MainList.remove(ii);
		}
		m_MainList.clear();
	}
	
	
	/**
	 * Summary  : 충돌정보를 리소스 문자열에서 읽어 , 기준으로 파싱한다.
	 * Method   : ColLoad
	 * @param iRawIndex
	 */
	void ColLoad(int iRawIndex)
	{
		// Previous frames are dropped, so loading twice does not stack entries.
		Release();
		
		int ii;
		String szRsc = null;
		szRsc = FileIO.GetInstance().GetRawString(iRawIndex);
		
		// szRsc must be non-null. Every token must be a bare integer, because parseInt rejects
		// spaces and throws.
		if(szRsc.length() > 0)
		{
			int iCount = 0;						//각 프레임 접근하기위한 카운팅
			int iTotalFrameCount = 0;			//전체 프레임 카운팅
			int iLoadAniCount = 0;				//각 프레임 속의 애니메이션 카운팅
			int iTempCount = 0;					//각 프레임 속의 애니메이션 정보를 받기위한 카운팅
			
			// , 를 기준으로 문자 배열이 들어가는 데이터를 기준으로 각데이터를 파싱한다.
			String[]	szParset = szRsc.split(","); 
			// Layout is frames, anims per frame, then ATT,X1,Y1,X2,Y2 per anim. For example,
			// "2,1,5,0,0,9,9,0,0,0,0,0" gives frame 0 one box with ATT 5. Frame 1's entry has ATT
			// 0 and is not stored.
			for(ii=0; ii<szParset.length; ii++)
			{
				if(iCount == 0)
				{
					// 첫번째 데이터는 전체 프레임 수가 들어간다.
					Total_Frame = Integer.parseInt(szParset[ii]);
					iCount++;
					
					//전체 프레임의 차일드를 만든다.
					for(int c = 0;c<Total_Frame;c++)
					{
						StrMain pObject = new StrMain();
						m_MainList.add(pObject);
					}
				}
				else if(iCount == 1)
				{
					//그 다음 데이터는 각 프레임속의 애니메이션의 수가 들어간다.
					LoadAni = Integer.parseInt(szParset[ii]);
					iCount++;
				}
				else
				{
					// <ATT><X1><Y1><X2><Y2>순서로 들어간다.
					if(iTempCount == 0)
					{
						iTempCount = 1;
						if(iLoadAniCount < LoadAni)
						{
							iATT = Integer.parseInt(szParset[ii]);
						}
					}
					else if(iTempCount == 1)
					{
						iTempCount = 2;
						if(iLoadAniCount < LoadAni)
						{
							iAX1 = Integer.parseInt(szParset[ii]);
						}
					}
					else if(iTempCount == 2)
					{
						iTempCount = 3;
						if(iLoadAniCount < LoadAni)
						{
							iAY1 = Integer.parseInt(szParset[ii]);
						}
					}
					else if(iTempCount == 3)
					{
						iTempCount = 4;
						if(iLoadAniCount < LoadAni)
						{
							iAX2 = Integer.parseInt(szParset[ii]);
						}
					}
					else if(iTempCount == 4)
					{
						if(iLoadAniCount < LoadAni)
						{
							// 마지막 Y2좌표를 받아왔으면 해당 프레임의 충돌정보에 들어간다.
							iAY2 = Integer.parseInt(szParset[ii]);
						}
						
						//충돌정보에 데이터를 추가한다.
						if(iATT > 0)
						{
							strCol pObject = new strCol();
							pObject.Motion	= iLoadAniCount;	
							pObject.ATT		= iATT;				
							pObject.SAVEATT = iATT;
							pObject.AX1		= iAX1;				
							pObject.AY1		= iAY1;
							pObject.AX2		= iAX2;
							pObject.AY2		= iAY2;
							// Data for more frames than Total_Frame throws
							// IndexOutOfBoundsException here.
							m_MainList.get(iTotalFrameCount).m_ColList.add(pObject);
						}
						
						//한 애니메이션이 끝났으므로 다음 애니메이션으로 넘어간다.
						iLoadAniCount++;
						iTempCount = 0;
					}
					
					
					//각 프레임 하나의 애니메이션이 다 끝났는지 체크한다.
					if( iLoadAniCount >= LoadAni)
					{
						iLoadAniCount = 0;
						iTotalFrameCount++;
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Summary  : 충돌 정보를 복구한다.
	 * Method   : Restore
	 */
	void Restore()
	{
		int ii,jj;
		// Copies SAVEATT back into ATT, which undoes SetATTClear. Indexes past a frame's stored
		// entries are skipped.
		for(ii = 0; ii < Total_Frame; ii++) { for(jj = 0; jj < LoadAni; jj++) 
		{
			if(jj < m_MainList.get(ii).m_ColList.size())
				m_MainList.get(ii).m_ColList.get(jj).ATT = m_MainList.get(ii).m_ColList.get(jj).SAVEATT;
		}}
	}
	
	
	/**
	 * Summary  : 원하는 프레임의 모션으로 충돌정보중에 해당 모션의 충돌정보를 가져온다.
	 * Method   : GetCol
	 * @param p_iFrame
	 * @param p_iMotion
	 * @return
	 */
	strCol GetCol(int p_iFrame,int p_iMotion)
	{
		// Null means an out-of-range frame or a frame with no entry for that motion. The first
		// entry that matches wins.
		if(p_iFrame < 0 || p_iFrame >= m_MainList.size()) return null;

		StrMain pMain = null;
		strCol	pMotion = null;

		pMain = m_MainList.get(p_iFrame);

		for(int j = 0; j < pMain.m_ColList.size(); j++)
		{
			pMotion = null;
			pMotion = pMain.m_ColList.get(j);
			if(pMotion != null && pMotion.Motion == p_iMotion)
			{
				return pMotion;
			}
		}

		return null;
	}

	
	/**
	 * Summary  : 주어진 현재 프레임과 모션에 해당하는 공격력을 가져온다.
	 * Method   : GetATT
	 * @param p_iNow
	 * @param p_iNowMotion
	 * @return
	 */
	int	GetATT(int p_iNow, int p_iNowMotion)	
	{
		// Returns 0 both for a missing entry and for an entry with ATT 0.
		strCol pMotion = GetCol(p_iNow, p_iNowMotion);
		if(pMotion == null) return 0;
		return pMotion.ATT;
	}
	
	
	/**
	 * Summary  : 주어진 현재 프레임과  모션에 해당하는 XY의 정보를 리턴해준다.
	 * Method   : GetAX1, GetAY1, GetAX2, GetAY2
	 * @param p_iNow
	 * @param p_iNowMotion
	 * @return
	 */
	int	GetAX1(int p_iNow, int p_iNowMotion)	
	{
		// Returns 0 when there is no entry, which cannot be told apart from a real 0 coordinate.
		strCol pMotion = GetCol(p_iNow, p_iNowMotion);
		if(pMotion == null) return 0;
		return pMotion.AX1;
	}		
	
	
	int	GetAY1(int p_iNow, int p_iNowMotion)	
	{
		strCol pMotion = GetCol(p_iNow, p_iNowMotion);
		if(pMotion == null) return 0;
		return pMotion.AY1;
	}		
	
	
	int	GetAX2(int p_iNow, int p_iNowMotion)
	{
		strCol pMotion = GetCol(p_iNow, p_iNowMotion);
		if(pMotion == null) return 0;
		return pMotion.AX2;
	}		
	
	
	int	GetAY2(int p_iNow, int p_iNowMotion)
	{
		strCol pMotion = GetCol(p_iNow, p_iNowMotion);
		if(pMotion == null) return 0;	
		return pMotion.AY2;
	}
	

	/**
	 * Summary  : 해당 모션의 공격력을 0으로 만드는 함수
	 * Method   : SetATTClear
	 * @param p_iNow
	 * @param p_iNowMotion
	 */
	void  SetATTClear(int p_iNow, int p_iNowMotion) 
	{
		// SAVEATT is kept, so Restore can bring the value back.
		strCol pMotion = GetCol(p_iNow, p_iNowMotion);
		if(pMotion != null)
			pMotion.ATT = 0;
	}

}
