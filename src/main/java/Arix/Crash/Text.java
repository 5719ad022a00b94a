package Arix.Crash;

public class Text
{

	public  String m_stMsg;					//메세지 스트링

	long	m_lMsgTime;						//이전 화면 출력 시간
	long	m_lMsgDelay;					//보여지는 시간
	int		m_iMsgLife;						//현재 메세지 상태
	int		m_iMsgAlpha;					//투명도 설정

	private static Text m_Instance = new Text();

	public static Text GetInstance()
	{
		return m_Instance;
	}



	/**
	 * Summary  : 초기 메시지를 보여주려줄때 초기화 함수이다.
	 * Method   : InitMsg
	 * @param p_stMsg		보여질 메시지.
	 * @param p_lDelay		보여지는 delay시간
	 */
	void InitMsg(String p_stMsg, long p_lDelay)
	{
		m_iMsgLife	=	1;								//시간 설정을 한다.
		m_iMsgAlpha	=	0;					
		m_lMsgDelay	=	p_lDelay;
		m_stMsg		=	p_stMsg;
	}


	/**
	 * Summary  : 메시지 출력시 메시지 life들을 체크하여 제거를 한다.
	 * Method   : ProcMsg
	 */
	void ProcMsg()		
	{
		// Life runs 1 fade-in, 2 hold, 3 fade-out, 0 done. Alpha climbs 20 per call, so 13 calls
		// reach 260, clamped to 255. The checks run in sequence, so one call can pass through
		// several states.
		if(m_iMsgLife == 1)
		{
			m_iMsgAlpha+=20;							//점점 투명도가 선명해 짐
			if(m_iMsgAlpha>255)
			{
				m_iMsgAlpha	=	255;
				m_iMsgLife		=	2;					//보여줌
				m_lMsgTime	=	System.currentTimeMillis();				//시간체크하여
			}
		}

		if(m_iMsgLife     ==    2)
		{
			if(System.currentTimeMillis()-m_lMsgTime>=m_lMsgDelay)		//정해진 시간이넘어가면 사라짐	
				m_iMsgLife    =    3;
		}

		if(m_iMsgLife     ==    3)								//정해진 시간이 넘어가면 투명해 지면서
		{
			m_iMsgAlpha-=20;
			if(m_iMsgAlpha<0)
			{
				m_iMsgAlpha=0;									//사라짐
				m_iMsgLife=0;
			}
		}
	}


	/**
	 * Summary  : 실제로 메시지를 꺼내서 보여준다.
	 * Method   : DrawMsg
	 */
	void DrawMsg()		//메세지 보여줌
	{
		// Only the hold state draws, so the text appears at full alpha.
		if(m_iMsgLife == 2)
			Define.GetInstance().PutText(370, 255, m_stMsg, 16, 0xffffffff, true);
	}
}
