/*
 * Runs one game enemy or boss. Init loads the type's stats, collision data and animations.
 * ProcEnemy runs once per frame as a state machine keyed on m_iType and m_iAction, and DrawEnemy
 * renders the current pose. The CheckCrash family applies hits from the player, and CheckPlayer
 * sends this enemy's attack boxes back to the Player singleton. SetAction switches actions and
 * seeds launch speeds that ProcJY and ProcJX decay each frame, while SetHitTime pauses ProcEnemy
 * on the wall clock after a hit.
 */
package Arix.Crash;

public class Enemy
{
	/**
	 * Type ids run from 0 to 18 with no gaps. ProcEnemy indexes its 19-entry wander table iper
	 * directly by m_iType, so adding or reordering a type means editing that table in the same
	 * order. Init, SetAction and ProcEnemy also compare these values directly.
	 */
	public final static int	_ENEMY_01	= 0;
	public final static int	_ENEMY_02	= 1;
	public final static int	_ENEMY_03	= 2;
	public final static int	_ENEMY_04	= 3;
	public final static int	_ENEMY_05	= 4;
	public final static int	_ENEMY_06	= 5;
	public final static int	_ENEMY_07	= 6;
	public final static int	_ENEMY_08	= 7;
	public final static int	_ENEMY_09	= 8;
	public final static int	_ENEMY_10	= 9;
	public final static int	_ENEMY_11	= 10;
	public final static int	_ENEMY_12	= 11;
	public final static int	_ENEMY_13	= 12;
	public final static int	_ENEMY_14	= 13;
	public final static int	_BOSS_01	= 14;
	public final static int	_BOSS_02	= 15;
	public final static int	_BOSS_03	= 16;
	public final static int	_BOSS_04	= 17;
	public final static int	_BOSS_05	= 18;

	/**
	 * Selects every per-type branch. Init sets it, and nothing else in this class changes it
	 * afterwards.
	 */
	int					m_iType;
	/**
	 * While this is 0 the enemy is idle: ProcEnemy only plays the wait or stand animation, and
	 * DrawEnemy draws that pose. It becomes 1 when the player comes within a random distance, or
	 * when any of the CheckCrash methods lands a hit.
	 */
	int					m_iMove			= 0;
	/**
	 * Chooses the idle animation while m_iMove is 0: 1, 2 and 3 pick _Wait1Ani to _Wait3Ani, and
	 * any other value picks _StandAni.
	 */
	int					m_iWaitType;
	/**
	 * Absolute horizontal gap to the player, recomputed at the top of each ProcEnemy call. All
	 * attack distance bands compare against it.
	 */
	int					m_iDistance;
	/**
	 * m_iX is horizontal. m_iY is where the body is drawn, which leaves the ground line m_iBADAKY
	 * while the enemy jumps or is launched.
	 */
	int					m_iX;
	int					m_iY;
	/**
	 * Reduced by the power passed to the CheckCrash methods and by 10 on a DAMAGE2_4 landing.
	 * m_iHPMAX keeps the Init value for the face gauge.
	 */
	int					m_iHP;
	int					m_iHPMAX;
	/**
	 * Set to true when the enemy stood to the right of the player at the last facing update. In
	 * that case AddAttackX, ProcJX and CheckPlayer work toward smaller X, and AddDamageX toward
	 * larger X.
	 */
	boolean				m_bDir;
	/**
	 * Set to 40 on every accepted hit and decremented once per active frame. Wandering and attack
	 * choice wait until it reaches 0.
	 */
	int					m_iDamageTime	= 0;
	/**
	 * Handed to BackGround.SetFace, together with m_iHP and m_iHPMAX, while m_bHPView is set.
	 */
	int					m_iFaceIndex;
	/**
	 * Counts frames while an attack band's conditions hold. A band fires when the value read
	 * before the increment exceeds its limit (10, 30 or 50), then resets the counter to 0. All
	 * bands of one type share this counter.
	 */
	int					m_iAttackWait	= 0;
	/**
	 * True while a move order, DEFENSE, NOOPKI or STANDUP owns the enemy. While it is set,
	 * ProcEnemy chooses no new wander or attack and runs the m_iMoveOrder switch instead.
	 */
	boolean				m_bMoveFlag		= false;
	/**
	 * Frames left for the current move order, decremented by ProcMoveCount. SetMoveOrder draws it
	 * as GetRandom(30) + 30, and DEFENSE sets it to 15.
	 */
	int					m_iMoveCount;
	/**
	 * This frame's wander roll. Only a few small values start a move order, so a wider range in
	 * iper makes movement rarer.
	 */
	int					m_iMoveRandom;
	/**
	 * Selects the path in the movement switch. Each number means something different in each
	 * type's branch, and 0 matches no case.
	 */
	int					m_iMoveOrder;
	/**
	 * Damage passed to Player.CheckCrash by CheckPlayer; Init sets it per type.
	 */
	int					m_iPower;
	/**
	 * Ground line used for depth. It is the landing target for ProcJY, the shadow position, the
	 * row key in DrawEnemy and the reference for every player-depth window. Standing, walking,
	 * dash, DAMAGE1 and down states resync it to m_iY, and jumps leave it unchanged.
	 */
	int					m_iBADAKY;
	/**
	 * m_iBADAKX and m_iBADAKY2 record the player's X and ground line when DASH starts. The dash
	 * steers toward these recorded values, not the player's live position.
	 */
	int					m_iBADAKX;
	int					m_iBADAKY2;
	/**
	 * Set when ATTACK1 to ATTACK4 start and cleared by ResetAction. While it is set, the enemy
	 * neither chooses new actions nor turns to face the player.
	 */
	boolean				m_bAttackFlag	= false;
	/**
	 * Vertical speed, positive upward. ProcJY subtracts it from m_iY, then reduces it by the
	 * gravity argument.
	 */
	float				m_fJY;
	/**
	 * Horizontal slide speed. ProcJX consumes it and decays it toward 0.
	 */
	float				m_fJX;
	/**
	 * Airborne marker. Every SetAction call clears it first, and launching actions set it again.
	 * While it is set, guard rolls, wandering and facing updates are skipped.
	 */
	boolean				m_bJumpFlag;

	// 死亡
	int					m_cLife;
	/**
	 * m_cLife above holds the life state: 1 is active after Init, 3 means HP ran out and the body
	 * was launched, 2 means down and blinking, and 0 means gone, which makes ProcEnemy and
	 * DrawEnemy return at once. m_lFlashTime is the wall-clock mark for the state-2 blinking, and
	 * m_cLifeTime counts frames spent in state 2.
	 */
	long				m_lFlashTime;
	int					m_cLifeTime;

	/**
	 * Set by hits. ProcEnemy calls BackGround.SetFace each frame until that returns true, then
	 * clears this flag.
	 */
	boolean				m_bHPView		= false;
	/**
	 * Hits are accepted only while this is true, and every accepted hit clears it. In this class
	 * only the field initializer sets it to true.
	 */
	boolean				m_bDamageFlag	= true;

	/**
	 * Guard state. ENEMY_09 and ENEMY_13 raise it at random while the player attacks, and
	 * launches, ProcMoveCount and SetMoveOff lower it. For ENEMY_09 it turns a CheckCrash hit into
	 * DEFENSE unless the attack type is 6. For ENEMY_13 it leads into DEFENSE once DAMAGE1 ends.
	 */
	boolean				m_bShieldFlag	= false;

	// 処理内容
	public final static int	_ACTION_STAND				= 0;
	public final static int	_ACTION_WALK				= 1;
	public final static int	_ACTION_ATTACK1				= 2;
	public final static int	_ACTION_ATTACK2				= 3;
	public final static int	_ACTION_ATTACK3				= 4;
	public final static int	_ACTION_ATTACK4				= 5;
	public final static int	_ACTION_DASH_READY			= 6;
	public final static int	_ACTION_DASH				= 7;
	public final static int	_ACTION_DAMAGE1				= 8;
	public final static int	_ACTION_DAMAGE1_2			= 9;
	public final static int	_ACTION_DAMAGE2				= 10;
	public final static int	_ACTION_DAMAGE2_2			= 11;
	public final static int	_ACTION_DAMAGE2_3			= 12;
	public final static int	_ACTION_DAMAGE2_4			= 13;
	public final static int	_ACTION_DAMAGE3				= 14;
	public final static int	_ACTION_DAMAGE3_2			= 15;
	public final static int	_ACTION_NOOPKI				= 16;
	public final static int	_ACTION_STANDUP				= 17;
	public final static int	_ACTION_JAPKI				= 18;
	public final static int	_ACTION_DEFENSE				= 19;
	public final static int	_ACTION_JUMP_READY			= 20;
	public final static int	_ACTION_JUMP_ATTACK			= 21;

	/**
	 * One Animation per visual state; Init fills only the sets a type uses. Wait, Stand and Walk
	 * loop through doAni. Most action sets are advanced through EndAni and are cleared by ResetAni
	 * before reuse.
	 */
	Animation			_Wait1Ani					= new Animation();
	Animation			_Wait2Ani					= new Animation();
	Animation			_Wait3Ani					= new Animation();
	Animation			_StandAni					= new Animation();
	Animation			_WalkAni					= new Animation();
	Animation			_Attack1Ani					= new Animation();
	Animation			_Attack2Ani					= new Animation();
	Animation			_Attack3Ani					= new Animation();
	Animation			_Attack4Ani					= new Animation();
	Animation			_JumpAttackReadyAni			= new Animation();
	Animation			_JumpAttackAni				= new Animation();
	Animation			_DashReadyAni				= new Animation();
	Animation			_DashAni					= new Animation();
	Animation			_Damage1Ani					= new Animation();
	Animation			_Damage2Ani					= new Animation();
	Animation			_Damage3Ani					= new Animation();
	Animation			_NoopkiAni					= new Animation();
	Animation			_StandUpAni					= new Animation();
	Animation			_JapkiAni					= new Animation();
	Animation			_DefenseAni					= new Animation();

	/**
	 * Current action id. It picks the branch in ProcEnemy's final switch and the set DrawEnemy
	 * shows.
	 */
	int					m_iAction;

	// チェック処理
	col					m_pCol						= new col();

	/**
	 * Clears the one-shot action animations before a new action starts. Stand, Walk and the Wait
	 * sets are left alone, so those loops keep their place across actions.
	 */
	void ResetAni()
	{
		_Attack1Ani.Clear();
		_Attack2Ani.Clear();
		_Attack3Ani.Clear();
		_Attack4Ani.Clear();
		_JumpAttackReadyAni.Clear();
		_JumpAttackAni.Clear();
		_Damage1Ani.Clear();
		_Damage2Ani.Clear();
		_Damage3Ani.Clear();
		_NoopkiAni.Clear();
		_StandUpAni.Clear();
		_JapkiAni.Clear();
		_DashReadyAni.Clear();
		_DashAni.Clear();
		_DefenseAni.Clear();

	}

	/**
	 * Returns the enemy to standing: clears the attack, move and jump flags, clears the action
	 * sets and selects STAND. Most end-of-action paths in ProcEnemy use it. Callers that also need
	 * the guard lowered clear m_bShieldFlag themselves, as ProcMoveCount and SetMoveOff do.
	 */
	void ResetAction()
	{
		m_bAttackFlag = false;
		m_bMoveFlag = false;
		m_bJumpFlag = false;

		_Attack1Ani.Clear();
		_Attack2Ani.Clear();
		_Attack3Ani.Clear();
		_Attack4Ani.Clear();
		_JumpAttackReadyAni.Clear();
		_JumpAttackAni.Clear();
		_Damage1Ani.Clear();
		_Damage2Ani.Clear();
		_Damage3Ani.Clear();
		_NoopkiAni.Clear();
		_StandUpAni.Clear();
		_DashReadyAni.Clear();
		_DashAni.Clear();
		_DefenseAni.Clear();
		m_iAction = _ACTION_STAND;
	}

	void SetBadak()
	{
	}

	/**
	 * Switches the action and seeds its motion. Every call first clears the jump flag and the
	 * action animations; each matching branch below then sets flags and start speeds for ProcJY or
	 * ProcJX. The branches are separate ifs, so one action can pick up several, such as a type
	 * branch plus the shared attack branch for ATTACK3.
	 */
	void SetAction(int iaction)
	{
		m_bJumpFlag = false;
		ResetAni();

		// Holding m_bMoveFlag keeps ProcEnemy from choosing a wander or attack while the enemy is
		// down.
		if (iaction == _ACTION_NOOPKI) {
			m_bMoveFlag = true;

		}

		// Launch speeds differ by hit: 7 for DAMAGE2, -4 for DAMAGE2_2 and 8 for DAMAGE2_3. Being
		// launched also drops any guard.
		if (iaction == _ACTION_DAMAGE2) {
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			SetBadak();
			m_fJY = 7;
		}
		// Starting from the ground with -4, the first ProcJY moves m_iY 4 below m_iBADAKY while
		// m_fJY is already negative (-4.3), so the body lands on that same call.
		if (iaction == _ACTION_DAMAGE2_2) {
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			SetBadak();
			m_fJY = -4;
		}
		if (iaction == _ACTION_DAMAGE2_3) {
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			SetBadak();
			m_fJY = 8;
		}
		// The DAMAGE3 pair is the bounce after a DAMAGE2-group landing, with smaller upward speeds
		// of 4 and 6.
		if (iaction == _ACTION_DAMAGE3) {
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			m_fJY = 4;
		}
		if (iaction == _ACTION_DAMAGE3_2) {
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			m_fJY = 6;
		}
		// These two only mark the body airborne. JAPKI moves through its end-of-animation offsets,
		// and the JAPKI branch in ProcEnemy sets m_fJY for DAMAGE2_4 after this call.
		if (iaction == _ACTION_JAPKI || iaction == _ACTION_DAMAGE2_4) {
			m_bJumpFlag = true;
		}

		m_iAction = iaction;

		// ATTACK3 motion per type: ENEMY_07, ENEMY_14 and BOSS_01 hop with m_fJY 6, ENEMY_10,
		// BOSS_02 and BOSS_03 slide with m_fJX 10, and ENEMY_13 hops with m_fJY 8. Decayed by
		// ProcJX(0.4f), a slide of 10 lasts about 25 frames.
		if (iaction == _ACTION_ATTACK3) {
			if (m_iType == _ENEMY_07 || m_iType == _ENEMY_14 || m_iType == _BOSS_01) {
				m_bShieldFlag = false;
				m_bJumpFlag = true;
				m_fJY = 6;
			}
			if (m_iType == _ENEMY_10 || m_iType == _BOSS_02 || m_iType == _BOSS_03) {
				m_fJX = 10;
			}
			if (m_iType == _ENEMY_13) {
				m_bJumpFlag = true;
				m_fJY = 8;
			}
		}

		// ATTACK4 sits outside the shared attack branch below. BOSS_01 slides with m_fJX 10,
		// BOSS_02 jumps with m_fJY 9, and the other bosses stay in place.
		if (iaction == _ACTION_ATTACK4) {
			m_bAttackFlag = true;
			m_bMoveFlag = false;
			if (m_iType == _BOSS_01) {
				m_fJX = 10;
			}
			if (m_iType == _BOSS_02) {
				m_bJumpFlag = true;
				m_fJY = 9;
			}

		}
		// Holds the enemy for a fixed time. With a count of 15, ProcMoveCount releases it on its
		// 17th call, because the check reads the count before decrementing (15 down to -1). Order
		// 0 keeps the movement switch idle meanwhile.
		if (iaction == _ACTION_DEFENSE) {
			m_bMoveFlag = true;
			m_iMoveOrder = 0;
			m_iMoveCount = 15;
		}
		// 攻撃
		if (iaction == _ACTION_ATTACK1 || iaction == _ACTION_ATTACK2 || iaction == _ACTION_ATTACK3) {
			m_bAttackFlag = true;
			m_bMoveFlag = false;

			// ENEMY_11 uses ATTACK2 as a jump with m_fJY 8. It uses ATTACK3 as the slide after its
			// dash: m_fJX 5, decayed by 0.1 per frame, so about 50 frames.
			if (iaction == _ACTION_ATTACK2 && m_iType == _ENEMY_11) {
				m_bJumpFlag = true;
				m_fJY = 8;
			}
			if (iaction == _ACTION_ATTACK3 && m_iType == _ENEMY_11) {
				m_fJX = 5;
			}
		}

		// Starts ENEMY_10's leap with m_fJY 6. ProcEnemy switches to JUMP_ATTACK mid-air once the
		// player is under it, and that switch keeps the remaining speed because the JUMP_ATTACK
		// branch sets none.
		if (iaction == _ACTION_JUMP_READY) {
			m_bJumpFlag = true;
			m_fJY = 6;
		}

		if (iaction == _ACTION_JUMP_ATTACK) {
			m_bJumpFlag = true;
		}

		// Plays the dash sound and records the player's current X and ground line; the whole dash
		// steers toward these values.
		if (iaction == _ACTION_DASH) {
			SoundManager.getInstance().PlaySound("eattack");
			m_iBADAKX = Player.getInstance().m_iPX;
			m_iBADAKY2 = Player.getInstance().m_iBADAKY;
		}

	}

	/**
	 * Pushes the enemy back, against its facing: with m_bDir false, X decreases. If the
	 * 50-pixel-wide box at the new spot hits something itemmanager.CheckRange reports, the move is
	 * undone plus 2 extra pixels. For example, X 100 pushed by 4 reaches 96, and if blocked ends
	 * at 102.
	 */
	void AddDamageX(int ix)
	{
		if (!m_bDir) {
			m_iX -= ix;
			if (itemmanager.GetInstance().CheckRange(m_iX - 25, m_iY, m_iX + 25, m_iY, m_iBADAKY)) {
				m_iX += ix + 2;
			}
		} else {
			m_iX += ix;
			if (itemmanager.GetInstance().CheckRange(m_iX - 25, m_iY, m_iX + 25, m_iY, m_iBADAKY)) {
				m_iX -= ix + 2;
			}
		}
	}

	/**
	 * Moves by x and y. If the new spot collides, each nonzero axis is backed out by its size plus
	 * 2, and zero axes stay put. For example, a blocked step of (-2, 1) from (100, 150) reaches
	 * (98, 151) and ends at (102, 148).
	 */
	void AddXY(int x, int y)
	{
		m_iX += x;
		m_iY += y;
		if (itemmanager.GetInstance().CheckRange(m_iX - 25, m_iY, m_iX + 25, m_iY, m_iBADAKY)) {
			if (x > 0) {
				m_iX -= x + 2;
			} else if (x < 0) {
				m_iX += Math.abs(x) + 2;
			}
			if (y > 0) {
				m_iY -= y + 2;
			} else if (y < 0) {
				m_iY += Math.abs(y) + 2;
			}
		}
	}

	/**
	 * Advances toward the side the enemy attacks: with m_bDir false, X grows. It uses the same
	 * collision rule as AddDamageX, so a blocked step is reversed by its size plus 2.
	 */
	void AddAttackX(int ix)
	{

		if (!m_bDir) {
			m_iX += ix;
			if (itemmanager.GetInstance().CheckRange(m_iX - 25, m_iY, m_iX + 25, m_iY, m_iBADAKY)) {
				m_iX -= ix + 2;
			}
		} else {
			m_iX -= ix;
			if (itemmanager.GetInstance().CheckRange(m_iX - 25, m_iY, m_iX + 25, m_iY, m_iBADAKY)) {
				m_iX += ix + 2;
			}
		}
	}

	/**
	 * One frame of vertical motion: m_iY drops by m_fJY (upward while positive), then m_fJY loses
	 * jy. Because m_iY is an int, the compound subtraction truncates: from 200 with speed 7 and jy
	 * 0.3, m_iY goes to 193, then 186 (186.3 truncated). Returns true only when the body is below
	 * its ground line and still falling, after snapping m_iY onto m_iBADAKY.
	 */
	boolean ProcJY(float jy)
	{
		m_iY -= m_fJY;
		m_fJY -= jy;
		if (m_iY > m_iBADAKY && m_fJY < 0) {
			m_iY = m_iBADAKY;
			return true;
		}
		return false;
	}

	/**
	 * One frame of slide: m_iX moves by m_fJX toward the facing side, with the same collision
	 * back-off as AddAttackX, then m_fJX loses jx. Once the speed would go negative it is clamped
	 * to 0 and the method returns true. Every later call moves nothing and returns true again.
	 */
	boolean ProcJX(float jx)
	{

		if (!m_bDir) {
			m_iX += m_fJX;
			if (itemmanager.GetInstance().CheckRange(m_iX - 25, m_iY, m_iX + 25, m_iY, m_iBADAKY)) {
				m_iX -= m_fJX + 2;
			}
		} else {
			m_iX -= m_fJX;
			if (itemmanager.GetInstance().CheckRange(m_iX - 25, m_iY, m_iX + 25, m_iY, m_iBADAKY)) {
				m_iX += m_fJX + 2;
			}
		}
		m_fJX -= jx;
		if (m_fJX < 0) {
			m_fJX = 0;
			return true;
		}
		return false;

	}

	/**
	 * Sets position, ground line, HP and facing, marks the enemy active and loads the per-type
	 * data. Only the block matching itype runs, so an itype outside 0 to 18 loads no animations or
	 * collision data. Each block sets m_iPower and m_iFaceIndex, loads the col data that
	 * CheckPlayer reads, and fills animations as Add calls closed by Init.
	 */
	void Init(
			int ix,
			int iy,
			int itype,
			int ihp,
			int imove,
			int iwaittype, boolean bDir)
	{
		// タイプ保存
		m_iType = itype;
		// The ground line starts at the spawn Y, so the spawn height also fixes the enemy's depth
		// until a standing action resyncs it.
		m_iX = ix;
		m_iY = iy;
		m_iBADAKY = iy;
		m_iHP = ihp;
		m_iHPMAX = ihp;
		m_bDir = bDir;
		// ProcEnemy's death launch starts only from m_cLife 1.
		m_cLife = 1;
		m_cLifeTime = 0;

		// imove 0 spawns the enemy idle, and any other value spawns it already active. iwaittype
		// picks its idle pose.
		m_iMove = imove;
		m_iWaitType = iwaittype;

		// The first five types share power 10. ProcEnemy's attack choice gives them only ATTACK1,
		// whose hit boxes come from col set 2 in CheckPlayer.
		if (itype == _ENEMY_01) {
			m_iPower = 10;
			m_iFaceIndex = R.drawable.en01_face;
			m_pCol.ColLoad(R.raw.en01_col);
			_StandAni.Add(R.drawable.en01_0, 0, -19, -89, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en01_1, 3, -19, -89, 0);
			_WalkAni.Add(R.drawable.en01_2, 3, -25, -87, 0);

			_WalkAni.Add(R.drawable.en01_1, 3, -19, -89, 0);
			_WalkAni.Add(R.drawable.en01_0, 3, -19, -90, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en01_2, 3, -25, -87, 0);
			_Attack1Ani.Add(R.drawable.en01_3, 3, -26, -83, 0);
			_Attack1Ani.Add(R.drawable.en01_4, 3, -29, -99, 1);
			_Attack1Ani.Add(R.drawable.en01_3, 3, -26, -83, 0);
			_Attack1Ani.Init();

			_Damage1Ani.Add(R.drawable.en01_5, 3, -26, -84, 0);
			_Damage1Ani.Add(R.drawable.en01_0, 3, -19, -90, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en01_6, 3, -15, -74, 0);
			_Damage2Ani.Add(R.drawable.en01_7, 3, -37, -65, 0);
			_Damage2Ani.Add(R.drawable.en01_8, 3, -41, -62, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en01_7, 3, -37, -65, 0);
			_Damage3Ani.Add(R.drawable.en01_8, 3, -41, -62, 0);
			_Damage3Ani.Init();

			// NoopkiAni holds a single entry. ProcEnemy waits for its EndAni before getting the
			// enemy up or, with no HP left, advancing m_cLife.
			_NoopkiAni.Add(R.drawable.en01_9, 15, -48, -24, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en01_9, 7, -48, -24, 0);
			_StandUpAni.Add(R.drawable.en01_10, 4, -32, -49, 0);
			_StandUpAni.Add(R.drawable.en01_12, 4, -30, -48, 0);
			_StandUpAni.Add(R.drawable.en01_11, 4, -31, -49, 0);
			_StandUpAni.Add(R.drawable.en01_12, 4, -30, -48, 0);
			_StandUpAni.Add(R.drawable.en01_10, 4, -32, -49, 0);
			_StandUpAni.Add(R.drawable.en01_12, 4, -30, -48, 0);
			_StandUpAni.Add(R.drawable.en01_11, 4, -31, -49, 0);
			_StandUpAni.Init();

			// The Japki set plays only after an attack-type-6 hit. At its end, ProcEnemy shifts
			// the body by GetJX and GetJY and continues in DAMAGE2_4.
			_JapkiAni.Add(R.drawable.en01_13, 3, 17, -94, 0);
			_JapkiAni.Add(R.drawable.en01_14, 3, -29, -113, 0);
			_JapkiAni.Add(R.drawable.en01_14, 3, -44, -116, 0);
			_JapkiAni.Add(R.drawable.en01_14, 3, -65, -116, 0);
			_JapkiAni.Add(R.drawable.en01_15, 3, -56, -141, 0);
			_JapkiAni.Add(R.drawable.en01_15, 3, -76, -130, 0);
			_JapkiAni.Init();

		}

		if (itype == _ENEMY_02) {
			m_iPower = 10;
			m_iFaceIndex = R.drawable.en02_face;
			m_pCol.ColLoad(R.raw.en02_col);
			_StandAni.Add(R.drawable.en02_0, 0, -15, -84, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en02_0, 3, -15, -84, 0);
			_WalkAni.Add(R.drawable.en02_1, 3, -25, -84, 0);
			_WalkAni.Add(R.drawable.en02_2, 3, -25, -83, 0);
			_WalkAni.Add(R.drawable.en02_1, 3, -25, -84, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en02_3, 3, -26, -76, 0);
			_Attack1Ani.Add(R.drawable.en02_4, 3, -32, -72, 0);
			_Attack1Ani.Add(R.drawable.en02_3, 3, -26, -76, 1);
			_Attack1Ani.Init();

			_Damage1Ani.Add(R.drawable.en02_5, 3, -29, -85, 0);
			_Damage1Ani.Add(R.drawable.en02_0, 3, -14, -85, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en02_6, 3, -13, -74, 0);
			_Damage2Ani.Add(R.drawable.en02_7, 3, -44, -62, 0);
			_Damage2Ani.Add(R.drawable.en02_8, 3, -44, -62, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en02_7, 3, -44, -62, 0);
			_Damage3Ani.Add(R.drawable.en02_8, 3, -44, -62, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.en02_9, 15, -53, -24, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en02_9, 7, -53, -24, 0);
			_StandUpAni.Add(R.drawable.en02_10, 4, -22, -50, 0);
			_StandUpAni.Add(R.drawable.en02_11, 4, -22, -50, 0);
			_StandUpAni.Add(R.drawable.en02_10, 4, -22, -50, 0);
			_StandUpAni.Add(R.drawable.en02_11, 4, -22, -50, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.en02_12, 3, 10, -90, 0);
			_JapkiAni.Add(R.drawable.en02_13, 3, 10, -110, 0);
			_JapkiAni.Add(R.drawable.en02_13, 3, 1, -116, 0);
			_JapkiAni.Add(R.drawable.en02_13, 3, -19, -121, 0);
			_JapkiAni.Add(R.drawable.en02_14, 3, -71, -139, 0);
			_JapkiAni.Add(R.drawable.en02_14, 3, -89, -132, 0);
			_JapkiAni.Init();

		}

		if (itype == _ENEMY_03) {
			m_iPower = 10;

			m_iFaceIndex = R.drawable.en03_face;
			m_pCol.ColLoad(R.raw.en03_col);
			_StandAni.Add(R.drawable.en03_0, 0, -15, -84, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en03_0, 3, -15, -84, 0);
			_WalkAni.Add(R.drawable.en03_1, 3, -25, -84, 0);
			_WalkAni.Add(R.drawable.en03_2, 3, -25, -83, 0);
			_WalkAni.Add(R.drawable.en03_1, 3, -25, -84, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en03_3, 3, -26, -76, 0);
			_Attack1Ani.Add(R.drawable.en03_4, 3, -32, -72, 0);
			_Attack1Ani.Add(R.drawable.en03_3, 3, -26, -76, 1);
			_Attack1Ani.Init();

			_Damage1Ani.Add(R.drawable.en03_5, 3, -29, -83, 0);
			_Damage1Ani.Add(R.drawable.en03_0, 3, -14, -85, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en03_6, 3, -13, -74, 0);
			_Damage2Ani.Add(R.drawable.en03_7, 3, -44, -62, 0);
			_Damage2Ani.Add(R.drawable.en03_8, 3, -44, -62, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en03_7, 3, -44, -62, 0);
			_Damage3Ani.Add(R.drawable.en03_8, 3, -44, -62, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.en03_9, 15, -53, -24, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en03_9, 7, -53, -24, 0);
			_StandUpAni.Add(R.drawable.en03_10, 4, -22, -50, 0);
			_StandUpAni.Add(R.drawable.en03_11, 4, -22, -50, 0);
			_StandUpAni.Add(R.drawable.en03_10, 4, -22, -50, 0);
			_StandUpAni.Add(R.drawable.en03_11, 4, -22, -50, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.en03_12, 3, 10, -90, 0);
			_JapkiAni.Add(R.drawable.en03_13, 3, 10, -110, 0);
			_JapkiAni.Add(R.drawable.en03_13, 3, 1, -116, 0);
			_JapkiAni.Add(R.drawable.en03_13, 3, -19, -121, 0);
			_JapkiAni.Add(R.drawable.en03_14, 3, -71, -139, 0);
			_JapkiAni.Add(R.drawable.en03_14, 3, -89, -132, 0);
			_JapkiAni.Init();

		}

		// ENEMY_04 fills Attack2 as well, though the attack choice for types 01 to 05 only ever
		// starts ATTACK1.
		if (itype == _ENEMY_04) {
			m_iPower = 10;
			m_iFaceIndex = R.drawable.en04_face;
			m_pCol.ColLoad(R.raw.en04_col);
			_StandAni.Add(R.drawable.en04_0, 0, -31, -92, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en04_0, 3, -31, -92, 0);
			_WalkAni.Add(R.drawable.en04_1, 3, -16, -93, 0);
			_WalkAni.Add(R.drawable.en04_2, 3, -20, -93, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en04_3, 3, -45, -95, 0);
			_Attack1Ani.Add(R.drawable.en04_4, 3, -35, -91, 0);
			_Attack1Ani.Add(R.drawable.en04_3, 3, -45, -95, 1);
			_Attack1Ani.Init();

			_Attack2Ani.Add(R.drawable.en04_5, 3, -36, -90, 0);
			_Attack2Ani.Add(R.drawable.en04_6, 3, -40, -122, 0);
			_Attack2Ani.Add(R.drawable.en04_5, 3, -36, -90, 1);
			_Attack2Ani.Init();

			_Damage1Ani.Add(R.drawable.en04_7, 3, -47, -88, 0);
			_Damage1Ani.Add(R.drawable.en04_0, 3, -31, -92, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en04_8, 3, -23, -81, 0);
			_Damage2Ani.Add(R.drawable.en04_9, 3, -53, -83, 0);
			_Damage2Ani.Add(R.drawable.en04_10, 3, -53, -68, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en04_9, 3, -53, -83, 0);
			_Damage3Ani.Add(R.drawable.en04_10, 3, -53, -68, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.en04_11, 15, -54, -33, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en04_11, 7, -54, -33, 0);
			_StandUpAni.Add(R.drawable.en04_12, 4, -37, -56, 0);
			_StandUpAni.Add(R.drawable.en04_13, 4, -38, -59, 0);
			_StandUpAni.Add(R.drawable.en04_12, 4, -37, -56, 0);
			_StandUpAni.Add(R.drawable.en04_13, 4, -38, -59, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.en04_14, 3, 1, -94, 0);
			_JapkiAni.Add(R.drawable.en04_15, 3, 11, -160, 0);
			_JapkiAni.Add(R.drawable.en04_15, 3, -5, -160, 0);
			_JapkiAni.Add(R.drawable.en04_15, 3, -30, -162, 0);
			_JapkiAni.Add(R.drawable.en04_16, 3, -75, -140, 0);
			_JapkiAni.Add(R.drawable.en04_16, 3, -91, -133, 0);
			_JapkiAni.Init();

		}

		// ENEMY_05, 06, 07 and 14 fill all three Wait sets, while ENEMY_08 and ENEMY_09 fill only
		// the first two. m_iWaitType picks among them while the enemy is idle.
		if (itype == _ENEMY_05) {
			m_iPower = 10;
			m_iFaceIndex = R.drawable.en05_face;
			m_pCol.ColLoad(R.raw.en05_col);
			_StandAni.Add(R.drawable.en05_0, 0, -22, -88, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en05_2, 3, -37, -87, 0);
			_WalkAni.Add(R.drawable.en05_3, 3, -44, -88, 0);
			_WalkAni.Add(R.drawable.en05_0, 3, -25, -89, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en05_4, 3, -37, -87, 0);
			_Attack1Ani.Add(R.drawable.en05_5, 3, -36, -89, 0);
			_Attack1Ani.Add(R.drawable.en05_4, 3, -37, -87, 0);
			_Attack1Ani.Init();

			_Damage1Ani.Add(R.drawable.en05_6, 3, -31, -88, 0);
			_Damage1Ani.Add(R.drawable.en05_0, 3, -22, -88, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en05_7, 3, -24, -74, 0);
			_Damage2Ani.Add(R.drawable.en05_8, 3, -51, -64, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en05_8, 3, -51, -64, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.en05_9, 15, -63, -22, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en05_9, 7, -63, -22, 0);
			_StandUpAni.Add(R.drawable.en05_10, 4, -37, -54, 0);
			_StandUpAni.Add(R.drawable.en05_11, 4, -38, -49, 0);
			_StandUpAni.Add(R.drawable.en05_12, 4, -38, -52, 0);
			_StandUpAni.Add(R.drawable.en05_11, 4, -38, -49, 0);
			_StandUpAni.Add(R.drawable.en05_10, 4, -37, -54, 0);
			_StandUpAni.Add(R.drawable.en05_11, 4, -38, -49, 0);
			_StandUpAni.Add(R.drawable.en05_12, 4, -38, -52, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.en05_13, 3, 2, -89, 0);
			_JapkiAni.Add(R.drawable.en05_13, 3, 4, -92, 0);
			_JapkiAni.Add(R.drawable.en05_14, 3, -7, -127, 0);
			_JapkiAni.Add(R.drawable.en05_14, 3, -31, -131, 0);
			_JapkiAni.Add(R.drawable.en05_15, 3, -84, -132, 0);
			_JapkiAni.Add(R.drawable.en05_15, 3, -101, -135, 0);
			_JapkiAni.Init();

			_Wait1Ani.Add(R.drawable.en05_16, 3, -27, -88, 0);
			_Wait1Ani.Init();

			_Wait2Ani.Add(R.drawable.en05_17, 3, -33, -48, 0);
			_Wait2Ani.Init();

			_Wait3Ani.Add(R.drawable.en05_18, 3, -25, -74, 0);
			_Wait3Ani.Init();
		}

		// When its attack band fires, ENEMY_06 picks ATTACK1 or ATTACK2 by GetProbabilty(0.5), so
		// both sets are filled.
		if (itype == _ENEMY_06) {
			m_iPower = 12;
			m_iFaceIndex = R.drawable.en06_face;
			m_pCol.ColLoad(R.raw.en06_col);
			_StandAni.Add(R.drawable.en06_0, 0, -22, -87, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en06_2, 3, -34, -88, 0);
			_WalkAni.Add(R.drawable.en06_1, 3, -23, -89, 0);
			_WalkAni.Add(R.drawable.en06_4, 3, -41, -88, 0);
			_WalkAni.Add(R.drawable.en06_5, 3, -40, -87, 0);
			_WalkAni.Add(R.drawable.en06_1, 3, -24, -89, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en06_6, 3, -34, -88, 0);
			_Attack1Ani.Add(R.drawable.en06_7, 3, -35, -90, 0);
			_Attack1Ani.Add(R.drawable.en06_6, 3, -34, -88, 0);
			_Attack1Ani.Init();

			_Attack2Ani.Add(R.drawable.en06_8, 3, -29, -92, 0);
			_Attack2Ani.Add(R.drawable.en06_9, 3, -18, -92, 0);
			_Attack2Ani.Add(R.drawable.en06_8, 3, -29, -92, 0);
			_Attack2Ani.Init();

			_Damage1Ani.Add(R.drawable.en06_10, 3, -28, -89, 0);
			_Damage1Ani.Add(R.drawable.en06_0, 3, -22, -88, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en06_11, 3, -25, -77, 0);
			_Damage2Ani.Add(R.drawable.en06_12, 3, -51, -72, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en06_12, 3, -51, -72, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.en06_13, 15, -66, -23, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en06_13, 7, -66, -23, 0);
			_StandUpAni.Add(R.drawable.en06_14, 4, -34, -51, 0);
			_StandUpAni.Add(R.drawable.en06_15, 4, -33, -49, 0);
			_StandUpAni.Add(R.drawable.en06_16, 4, -31, -49, 0);
			_StandUpAni.Add(R.drawable.en06_15, 4, -38, -49, 0);
			_StandUpAni.Add(R.drawable.en06_14, 4, -34, -51, 0);
			_StandUpAni.Add(R.drawable.en06_15, 4, -33, -49, 0);
			_StandUpAni.Add(R.drawable.en06_16, 4, -31, -49, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.en06_17, 3, 5, -87, 0);
			_JapkiAni.Add(R.drawable.en06_17, 3, 5, -89, 0);
			_JapkiAni.Add(R.drawable.en06_18, 3, -2, -130, 0);
			_JapkiAni.Add(R.drawable.en06_18, 3, -26, -130, 0);
			_JapkiAni.Add(R.drawable.en06_19, 3, -82, -138, 0);
			_JapkiAni.Add(R.drawable.en06_19, 3, -100, -128, 0);
			_JapkiAni.Init();

			_Wait1Ani.Add(R.drawable.en06_20, 3, -25, -86, 0);
			_Wait1Ani.Init();

			_Wait2Ani.Add(R.drawable.en06_21, 3, -29, -49, 0);
			_Wait2Ani.Init();

			_Wait3Ani.Add(R.drawable.en06_22, 3, -25, -72, 0);
			_Wait3Ani.Init();

		}

		// Power 20. ENEMY_07 picks among three attacks. Its ATTACK3 is a hop with m_fJY 6 that
		// ends when ProcJY lands.
		if (itype == _ENEMY_07) {
			m_iPower = 20;
			m_iFaceIndex = R.drawable.en07_face;
			m_pCol.ColLoad(R.raw.en07_col);
			_StandAni.Add(R.drawable.en07_0, 0, -33, -88, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en07_0, 3, -33, -88, 0);
			_WalkAni.Add(R.drawable.en07_1, 3, -37, -89, 0);
			_WalkAni.Add(R.drawable.en07_2, 3, -20, -90, 0);
			_WalkAni.Add(R.drawable.en07_3, 3, -37, -90, 0);
			_WalkAni.Add(R.drawable.en07_4, 3, -40, -90, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en07_6, 3, -33, -88, 0);
			_Attack1Ani.Add(R.drawable.en07_7, 3, -33, -88, 0);
			_Attack1Ani.Add(R.drawable.en07_6, 3, -33, -88, 0);
			_Attack1Ani.Init();

			_Attack2Ani.Add(R.drawable.en07_8, 3, -25, -92, 0);
			_Attack2Ani.Add(R.drawable.en07_9, 3, -14, -92, 0);
			_Attack2Ani.Add(R.drawable.en07_8, 3, -25, -92, 0);
			_Attack2Ani.Init();

			_Attack3Ani.Add(R.drawable.en07_10, 15, -32, -69, 0);
			_Attack3Ani.Add(R.drawable.en07_11, 7, -32, -69, 0);
			_Attack3Ani.Add(R.drawable.en07_10, 3, -32, -69, 0);

			_Attack3Ani.Init();

			_Damage1Ani.Add(R.drawable.en07_12, 3, -28, -89, 0);
			_Damage1Ani.Add(R.drawable.en07_2, 3, -19, -89, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en07_13, 3, -24, -74, 0);
			_Damage2Ani.Add(R.drawable.en07_14, 3, -51, -66, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en07_14, 3, -51, -66, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.en07_15, 15, -59, -23, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en07_15, 7, -59, -23, 0);
			_StandUpAni.Add(R.drawable.en07_17, 4, -32, -49, 0);
			_StandUpAni.Add(R.drawable.en07_18, 4, -32, -52, 0);
			_StandUpAni.Add(R.drawable.en07_17, 4, -32, -49, 0);
			_StandUpAni.Add(R.drawable.en07_16, 4, -32, -54, 0);
			_StandUpAni.Add(R.drawable.en07_17, 4, -32, -49, 0);
			_StandUpAni.Add(R.drawable.en07_18, 4, -32, -52, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.en07_19, 3, 13, -86, 0);
			_JapkiAni.Add(R.drawable.en07_19, 3, 9, -92, 0);
			_JapkiAni.Add(R.drawable.en07_20, 3, -2, -129, 0);
			_JapkiAni.Add(R.drawable.en07_20, 3, -26, -132, 0);
			_JapkiAni.Add(R.drawable.en07_21, 3, -86, -136, 0);
			_JapkiAni.Add(R.drawable.en07_21, 3, -100, -134, 0);
			_JapkiAni.Init();

			_Wait1Ani.Add(R.drawable.en07_22, 3, -25, -90, 0);
			_Wait1Ani.Init();

			_Wait2Ani.Add(R.drawable.en07_23, 3, -32, -50, 0);
			_Wait2Ani.Init();

			_Wait3Ani.Add(R.drawable.en07_24, 3, -24, -75, 0);
			_Wait3Ani.Init();

		}

		// ENEMY_08 has its own movement branch, which first matches the player's depth. Its attack
		// fires once the wait counter passes 10.
		if (itype == _ENEMY_08) {
			m_iPower = 13;
			m_iFaceIndex = R.drawable.en08_face;
			m_pCol.ColLoad(R.raw.en08_col);
			_StandAni.Add(R.drawable.en08_0, 0, -23, -88, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en08_0, 3, -23, -88, 0);
			_WalkAni.Add(R.drawable.en08_2, 3, -37, -88, 0);
			_WalkAni.Add(R.drawable.en08_0, 3, -23, -88, 0);
			_WalkAni.Add(R.drawable.en08_1, 3, -20, -89, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en08_3, 3, -33, -86, 0);
			_Attack1Ani.Add(R.drawable.en08_4, 3, -33, -85, 0);
			_Attack1Ani.Init();

			_Damage1Ani.Add(R.drawable.en08_5, 3, -27, -89, 0);
			_Damage1Ani.Add(R.drawable.en08_0, 3, -23, -88, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en08_6, 3, -28, -81, 0);
			_Damage2Ani.Add(R.drawable.en08_7, 3, -53, -63, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en08_7, 3, -53, -63, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.en08_8, 15, -60, -21, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en08_8, 7, -60, -21, 0);
			_StandUpAni.Add(R.drawable.en08_9, 4, -28, -51, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.en08_10, 3, 14, -90, 0);
			_JapkiAni.Add(R.drawable.en08_10, 3, 9, -100, 0);
			_JapkiAni.Add(R.drawable.en08_11, 3, 0, -127, 0);
			_JapkiAni.Add(R.drawable.en08_11, 3, -25, -124, 0);
			_JapkiAni.Add(R.drawable.en08_12, 3, -91, -137, 0);
			_JapkiAni.Add(R.drawable.en08_12, 3, -104, -134, 0);
			_JapkiAni.Init();

			_Wait1Ani.Add(R.drawable.en08_13, 3, -34, -61, 0);
			_Wait1Ani.Init();

			_Wait2Ani.Add(R.drawable.en08_14, 3, -32, -63, 0);
			_Wait2Ani.Init();

		}

		// Power 100. ENEMY_09 is the only type that guards inside CheckCrash, and DrawEnemy shows
		// _DefenseAni while it is in DEFENSE.
		if (itype == _ENEMY_09) {
			m_iPower = 100;
			m_iFaceIndex = R.drawable.en09_face;
			m_pCol.ColLoad(R.raw.en09_col);
			_StandAni.Add(R.drawable.en09_0, 0, -29, -98, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en09_0, 3, -29, -98, 0);
			_WalkAni.Add(R.drawable.en09_1, 3, -32, -96, 0);
			_WalkAni.Add(R.drawable.en09_2, 3, -36, -95, 0);
			_WalkAni.Add(R.drawable.en09_3, 3, -29, -96, 0);
			_WalkAni.Add(R.drawable.en09_4, 3, -29, -96, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en09_5, 7, -31, -103, 0);
			_Attack1Ani.Add(R.drawable.en09_6, 7, -31, -113, 0);
			_Attack1Ani.Add(R.drawable.en09_7, 7, -31, -87, 0);
			_Attack1Ani.Add(R.drawable.en09_8, 7, -31, -83, 0);
			_Attack1Ani.Init();

			_Attack2Ani.Add(R.drawable.en09_9, 8, -17, -91, 0);
			_Attack2Ani.Add(R.drawable.en09_10, 7, -23, -85, 0);
			_Attack2Ani.Add(R.drawable.en09_9, 7, -17, -91, 0);
			_Attack2Ani.Init();

			_Damage1Ani.Add(R.drawable.en09_11, 3, -33, -99, 0);
			_Damage1Ani.Add(R.drawable.en09_0, 3, -29, -98, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en09_12, 3, -26, -84, 0);
			_Damage2Ani.Add(R.drawable.en09_13, 3, -56, -73, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en09_13, 3, -56, -73, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.en09_14, 15, -61, -23, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en09_14, 7, -61, -23, 0);
			_StandUpAni.Add(R.drawable.en09_15, 4, -29, -52, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.en09_16, 3, 11, -93, 0);
			_JapkiAni.Add(R.drawable.en09_16, 3, 13, -99, 0);
			_JapkiAni.Add(R.drawable.en09_17, 3, -6, -132, 0);
			_JapkiAni.Add(R.drawable.en09_17, 3, -31, -131, 0);
			_JapkiAni.Add(R.drawable.en09_18, 3, -81, -138, 0);
			_JapkiAni.Add(R.drawable.en09_18, 3, -92, -134, 0);
			_JapkiAni.Init();

			_Wait1Ani.Add(R.drawable.en09_19, 3, -24, -100, 0);
			_Wait1Ani.Init();

			_Wait2Ani.Add(R.drawable.en09_20, 3, -32, -62, 0);
			_Wait2Ani.Init();

			_DefenseAni.Add(R.drawable.en09_21, 3, -28, -89, 0);

		}

		// ENEMY_10 uses four distance bands: ATTACK1 up close, the ATTACK3 slide from 81 to 129, a
		// leap from 131 to 189, and ATTACK2 beyond 200, which throws a knife.
		if (itype == _ENEMY_10) {
			m_iPower = 30;
			m_iFaceIndex = R.drawable.en10_face;
			m_pCol.ColLoad(R.raw.en10_col);
			_StandAni.Add(R.drawable.en10_1, 0, -26, -90, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en10_1, 3, -26, -90, 0);
			_WalkAni.Add(R.drawable.en10_2, 3, -30, -90, 0);
			_WalkAni.Add(R.drawable.en10_1, 3, -25, -90, 0);
			_WalkAni.Add(R.drawable.en10_0, 3, -27, -91, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en10_4, 3, -30, -87, 0);
			_Attack1Ani.Add(R.drawable.en10_5, 3, -34, -83, 0);
			_Attack1Ani.Add(R.drawable.en10_4, 3, -30, -87, 0);
			_Attack1Ani.Init();

			_Attack2Ani.Add(R.drawable.en10_6, 7, -65, -95, 0);
			_Attack2Ani.Add(R.drawable.en10_7, 5, -23, -94, 0);
			_Attack2Ani.Add(R.drawable.en10_8, 10, -36, -90, 0);
			_Attack2Ani.Init();

			_Attack3Ani.Add(R.drawable.en10_9, 10, -27, -60, 0);
			_Attack3Ani.Add(R.drawable.en10_10, 3, -63, -37, 0);
			_Attack3Ani.Init();

			_JumpAttackReadyAni.Add(R.drawable.en10_11, 3, -41, -72, 0);
			_JumpAttackReadyAni.Add(R.drawable.en10_12, 3, -52, -95, 0);
			_JumpAttackReadyAni.Init();

			_JumpAttackAni.Add(R.drawable.en10_13, 3, -25, -127, 0);
			_JumpAttackAni.Add(R.drawable.en10_14, 3, -38, -127, 0);
			_JumpAttackAni.Init();

			_Damage1Ani.Add(R.drawable.en10_15, 3, -34, -94, 0);
			_Damage1Ani.Add(R.drawable.en10_0, 3, -27, -92, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en10_16, 3, -22, -78, 0);
			_Damage2Ani.Add(R.drawable.en10_17, 3, -52, -71, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en10_17, 3, -52, -71, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.en10_18, 15, -58, -19, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en10_18, 7, -58, -19, 0);
			_StandUpAni.Add(R.drawable.en10_9, 4, -23, -60, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.en10_19, 3, 13, -84, 0);
			_JapkiAni.Add(R.drawable.en10_19, 3, 6, -92, 0);
			_JapkiAni.Add(R.drawable.en10_20, 3, -3, -131, 0);
			_JapkiAni.Add(R.drawable.en10_20, 3, -25, -130, 0);
			_JapkiAni.Add(R.drawable.en10_21, 3, -82, -136, 0);
			_JapkiAni.Add(R.drawable.en10_21, 3, -95, -134, 0);
			_JapkiAni.Init();

		}

		// Dash type. _DashAni loops during DASH, and the single-entry Attack3 is the slide that
		// follows the dash.
		if (itype == _ENEMY_11) {
			m_iPower = 50;
			m_iFaceIndex = R.drawable.en11_face;
			m_pCol.ColLoad(R.raw.en11_col);
			_StandAni.Add(R.drawable.en11_1, 0, -20, -110, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en11_0, 3, -36, -110, 0);
			_WalkAni.Add(R.drawable.en11_1, 3, -20, -110, 0);
			_WalkAni.Add(R.drawable.en11_2, 3, -28, -110, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en11_9, 3, -38, -107, 0);
			_Attack1Ani.Add(R.drawable.en11_10, 3, -33, -109, 0);
			_Attack1Ani.Add(R.drawable.en11_9, 3, -38, -107, 0);
			_Attack1Ani.Init();

			_Attack2Ani.Add(R.drawable.en11_3, 10, -24, -94, 0);
			_Attack2Ani.Add(R.drawable.en11_4, 3, -25, -96, 0);
			_Attack2Ani.Init();

			_DashAni.Add(R.drawable.en11_5, 3, -55, -106, 0);
			_DashAni.Add(R.drawable.en11_6, 3, -35, -104, 0);
			_DashAni.Add(R.drawable.en11_7, 3, -52, -106, 0);
			_DashAni.Add(R.drawable.en11_6, 3, -35, -104, 0);
			_DashAni.Init();

			_Attack3Ani.Add(R.drawable.en11_8, 0, -32, -110, 0);
			_Attack3Ani.Init();

			_Damage1Ani.Add(R.drawable.en11_11, 3, -34, -89, 0);
			_Damage1Ani.Add(R.drawable.en11_1, 3, -20, -110, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en11_12, 3, -43, -75, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en11_12, 3, -43, -75, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.en11_13, 15, -63, -25, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en11_13, 7, -63, -25, 0);
			_StandUpAni.Add(R.drawable.en11_3, 4, -24, -94, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.en11_14, 3, 17, -93, 0);
			_JapkiAni.Add(R.drawable.en11_14, 3, 12, -103, 0);
			_JapkiAni.Add(R.drawable.en11_15, 3, -1, -143, 0);
			_JapkiAni.Add(R.drawable.en11_15, 3, -25, -144, 0);
			_JapkiAni.Add(R.drawable.en11_16, 3, -83, -152, 0);
			_JapkiAni.Add(R.drawable.en11_16, 3, -100, -143, 0);
			_JapkiAni.Init();
		}

		// DASH_READY plays _DashReadyAni once and hands over to DASH. This type's dash deals hits
		// through col set 4.
		if (itype == _ENEMY_12) {
			m_iPower = 60;
			m_iFaceIndex = R.drawable.en12_face;
			m_pCol.ColLoad(R.raw.en12_col);
			_StandAni.Add(R.drawable.en12_0, 0, -36, -89, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en12_0, 3, -36, -89, 0);
			_WalkAni.Add(R.drawable.en12_1, 3, -31, -89, 0);
			_WalkAni.Add(R.drawable.en12_2, 3, -31, -89, 0);
			_WalkAni.Add(R.drawable.en12_3, 3, -31, -89, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en12_4, 3, -40, -92, 0);
			_Attack1Ani.Add(R.drawable.en12_5, 3, -32, -100, 0);
			_Attack1Ani.Add(R.drawable.en12_4, 3, -40, -92, 0);
			_Attack1Ani.Init();

			_DashReadyAni.Add(R.drawable.en12_6, 10, -43, -87, 0);
			_DashReadyAni.Init();

			_DashAni.Add(R.drawable.en12_7, 3, -47, -69, 0);
			_DashAni.Add(R.drawable.en12_8, 3, -30, -69, 0);
			_DashAni.Add(R.drawable.en12_9, 3, -36, -69, 0);
			_DashAni.Add(R.drawable.en12_10, 3, -28, -69, 0);
			_DashAni.Init();

			_Damage1Ani.Add(R.drawable.en12_11, 3, -36, -81, 0);
			_Damage1Ani.Add(R.drawable.en12_0, 3, -36, -89, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en12_12, 3, -30, -84, 0);
			_Damage2Ani.Add(R.drawable.en12_13, 3, -47, -74, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en12_13, 3, -47, -74, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.en12_14, 15, -55, -31, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en12_14, 7, -55, -31, 0);
			_StandUpAni.Add(R.drawable.en12_15, 4, -54, -33, 0);
			_StandUpAni.Add(R.drawable.en12_16, 4, -32, -53, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.en12_17, 3, 25, -93, 0);
			_JapkiAni.Add(R.drawable.en12_17, 3, 19, -103, 0);
			_JapkiAni.Add(R.drawable.en12_18, 3, -2, -137, 0);
			_JapkiAni.Add(R.drawable.en12_18, 3, -24, -133, 0);
			_JapkiAni.Add(R.drawable.en12_19, 3, -86, -139, 0);
			_JapkiAni.Add(R.drawable.en12_19, 3, -102, -131, 0);
			_JapkiAni.Init();

		}

		// Attack3 has eight entries. ProcEnemy moves it forward once GetNowAni() reaches 1 and
		// runs the hop physics from 4. DefenseAni is the sidestep after a guarded DAMAGE1, and it
		// slides while the frame index is below 5.
		if (itype == _ENEMY_13) {
			m_iPower = 30;
			m_iFaceIndex = R.drawable.en13_face;
			m_pCol.ColLoad(R.raw.en13_col);
			_StandAni.Add(R.drawable.en13_0, 0, -22, -89, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en13_0, 3, -22, -89, 0);
			_WalkAni.Add(R.drawable.en13_1, 3, -16, -89, 0);
			_WalkAni.Add(R.drawable.en13_2, 3, -16, -89, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en13_3, 3, -45, -95, 0);
			_Attack1Ani.Add(R.drawable.en13_4, 3, -32, -80, 0);
			_Attack1Ani.Add(R.drawable.en13_5, 3, -32, -79, 0);
			_Attack1Ani.Add(R.drawable.en13_4, 3, -32, -80, 0);
			_Attack1Ani.Add(R.drawable.en13_3, 3, -45, -95, 0);
			_Attack1Ani.Init();

			_Attack2Ani.Add(R.drawable.en13_6, 3, -25, -89, 0);
			_Attack2Ani.Add(R.drawable.en13_7, 3, -29, -83, 0);
			_Attack2Ani.Add(R.drawable.en13_6, 3, -25, -89, 0);
			_Attack2Ani.Init();

			_Attack3Ani.Add(R.drawable.en13_8, 3, -20, -58, 0);
			_Attack3Ani.Add(R.drawable.en13_9, 3, -63, -77, 0);
			_Attack3Ani.Add(R.drawable.en13_10, 3, -64, -90, 0);
			_Attack3Ani.Add(R.drawable.en13_11, 3, -77, -104, 0);

			_Attack3Ani.Add(R.drawable.en13_12, 3, -31, -59, 0);
			_Attack3Ani.Add(R.drawable.en13_13, 3, -39, -40, 0);
			_Attack3Ani.Add(R.drawable.en13_14, 3, -26, -53, 0);
			_Attack3Ani.Add(R.drawable.en13_15, 3, -35, -54, 0);

			_Attack3Ani.Init();

			_DefenseAni.Add(R.drawable.en13_16, 5, -35, -72, 0);
			_DefenseAni.Add(R.drawable.en13_17, 5, -35, -90, 0);
			_DefenseAni.Add(R.drawable.en13_11, 5, -82, -103, 0);
			_DefenseAni.Add(R.drawable.en13_10, 5, -56, -84, 0);
			_DefenseAni.Add(R.drawable.en13_9, 5, -50, -72, 0);
			_DefenseAni.Add(R.drawable.en13_8, 10, -24, -58, 0);

			_DefenseAni.Init();

			_Damage1Ani.Add(R.drawable.en13_18, 3, -20, -86, 0);
			_Damage1Ani.Add(R.drawable.en13_2, 3, -11, -91, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en13_19, 3, -20, -89, 0);
			_Damage2Ani.Add(R.drawable.en13_20, 3, -50, -62, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en13_20, 3, -50, -62, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.en13_21, 15, -53, -15, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en13_21, 7, -53, -15, 0);
			_StandUpAni.Add(R.drawable.en13_8, 7, -20, -58, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.en13_22, 3, 15, -99, 0);
			_JapkiAni.Add(R.drawable.en13_22, 3, 10, -102, 0);
			_JapkiAni.Add(R.drawable.en13_23, 3, -1, -116, 0);
			_JapkiAni.Add(R.drawable.en13_23, 3, -24, -117, 0);
			_JapkiAni.Add(R.drawable.en13_24, 3, -75, -131, 0);
			_JapkiAni.Add(R.drawable.en13_24, 3, -92, -127, 0);
			_JapkiAni.Init();

		}

		// ENEMY_14 shares ENEMY_07's three-way attack choice and its ATTACK3 hop.
		if (itype == _ENEMY_14) {
			m_iPower = 20;
			m_iFaceIndex = R.drawable.en14_face;
			m_pCol.ColLoad(R.raw.en14_col);
			_StandAni.Add(R.drawable.en14_0, 0, -22, -88, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.en14_0, 3, -22, -88, 0);
			_WalkAni.Add(R.drawable.en14_1, 3, -39, -88, 0);
			_WalkAni.Add(R.drawable.en14_2, 3, -35, -88, 0);
			_WalkAni.Add(R.drawable.en14_1, 3, -39, -88, 0);
			_WalkAni.Add(R.drawable.en14_3, 3, -39, -88, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.en14_4, 3, -30, -91, 0);
			_Attack1Ani.Add(R.drawable.en14_5, 3, -23, -91, 0);
			_Attack1Ani.Init();

			_Attack2Ani.Add(R.drawable.en14_8, 3, -36, -89, 0);
			_Attack2Ani.Add(R.drawable.en14_9, 3, -34, -90, 0);
			_Attack2Ani.Init();

			_Attack3Ani.Add(R.drawable.en14_6, 15, -31, -67, 0);
			_Attack3Ani.Add(R.drawable.en14_7, 7, -31, -67, 0);
			_Attack3Ani.Add(R.drawable.en14_6, 3, -31, -67, 0);
			_Attack3Ani.Init();

			_Damage1Ani.Add(R.drawable.en14_10, 3, -31, -89, 0);
			_Damage1Ani.Add(R.drawable.en14_0, 3, -22, -88, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.en14_11, 3, -27, -74, 0);
			_Damage2Ani.Add(R.drawable.en14_12, 3, -58, -64, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.en14_12, 3, -58, -64, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.en14_13, 15, -67, -23, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.en14_13, 7, -67, -23, 0);
			_StandUpAni.Add(R.drawable.en14_14, 7, -37, -54, 0);
			_StandUpAni.Add(R.drawable.en14_15, 7, -37, -49, 0);
			_StandUpAni.Add(R.drawable.en14_16, 7, -37, -52, 0);
			_StandUpAni.Add(R.drawable.en14_15, 7, -37, -49, 0);
			_StandUpAni.Add(R.drawable.en14_14, 7, -37, -54, 0);
			_StandUpAni.Add(R.drawable.en14_15, 7, -37, -49, 0);
			_StandUpAni.Add(R.drawable.en14_16, 7, -37, -52, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.en14_17, 3, 12, -83, 0);
			_JapkiAni.Add(R.drawable.en14_17, 3, 11, -91, 0);
			_JapkiAni.Add(R.drawable.en14_18, 3, -3, -125, 0);
			_JapkiAni.Add(R.drawable.en14_18, 3, -24, -127, 0);
			_JapkiAni.Add(R.drawable.en14_19, 3, -82, -136, 0);
			_JapkiAni.Add(R.drawable.en14_19, 3, -98, -133, 0);
			_JapkiAni.Init();

			_Wait1Ani.Add(R.drawable.en14_20, 3, -25, -89, 0);
			_Wait1Ani.Init();

			_Wait2Ani.Add(R.drawable.en14_21, 3, -31, -50, 0);
			_Wait2Ani.Init();

			_Wait3Ani.Add(R.drawable.en14_22, 3, -26, -74, 0);
			_Wait3Ani.Init();

		}

		// Boss Stand sets hold several entries and animate, unlike the single-entry Stand of
		// regular types. BOSS_01's ATTACK4 slides with m_fJX 10 and checks the player with col set
		// 5.
		if (itype == _BOSS_01) {
			m_iPower = 40;
			m_iFaceIndex = R.drawable.boss1_face;
			m_pCol.ColLoad(R.raw.boss1_col);
			_StandAni.Add(R.drawable.boss1_0, 3, -33, -105, 0);
			_StandAni.Add(R.drawable.boss1_1, 3, -33, -104, 0);
			_StandAni.Add(R.drawable.boss1_2, 3, -33, -103, 0);
			_StandAni.Add(R.drawable.boss1_3, 3, -33, -102, 0);
			_StandAni.Add(R.drawable.boss1_2, 3, -33, -103, 0);
			_StandAni.Add(R.drawable.boss1_1, 3, -33, -104, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.boss1_4, 3, -33, -103, 0);
			_WalkAni.Add(R.drawable.boss1_5, 3, -33, -102, 0);
			_WalkAni.Add(R.drawable.boss1_6, 3, -33, -104, 0);
			_WalkAni.Add(R.drawable.boss1_7, 3, -33, -103, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.boss1_8, 3, -33, -105, 0);
			_Attack1Ani.Add(R.drawable.boss1_9, 3, -33, -103, 0);
			_Attack1Ani.Add(R.drawable.boss1_8, 3, -33, -105, 0);
			_Attack1Ani.Init();

			_Attack2Ani.Add(R.drawable.boss1_10, 3, -33, -96, 0);
			_Attack2Ani.Add(R.drawable.boss1_11, 3, -33, -91, 0);
			_Attack2Ani.Add(R.drawable.boss1_12, 3, -33, -126, 0);
			_Attack2Ani.Add(R.drawable.boss1_11, 3, -33, -91, 0);
			_Attack2Ani.Add(R.drawable.boss1_10, 3, -33, -96, 0);
			_Attack2Ani.Init();

			_Attack3Ani.Add(R.drawable.boss1_13, 1, -33, -89, 0);
			_Attack3Ani.Add(R.drawable.boss1_14, 1, -25, -98, 0);
			_Attack3Ani.Add(R.drawable.boss1_15, 1, -24, -98, 0);
			_Attack3Ani.Add(R.drawable.boss1_16, 1, -24, -98, 0);
			_Attack3Ani.Add(R.drawable.boss1_17, 1, -21, -111, 0);
			_Attack3Ani.Add(R.drawable.boss1_18, 5, -22, -111, 0);
			_Attack3Ani.Add(R.drawable.boss1_19, 1, -21, -111, 0);
			_Attack3Ani.Add(R.drawable.boss1_16, 1, -25, -98, 0);
			_Attack3Ani.Init();

			_Attack4Ani.Add(R.drawable.boss1_20, 7, -47, -100, 0);
			_Attack4Ani.Add(R.drawable.boss1_21, 3, -53, -101, 0);
			_Attack4Ani.Add(R.drawable.boss1_22, 3, -74, -89, 0);
			_Attack4Ani.Add(R.drawable.boss1_23, 3, -33, -104, 0);
			_Attack4Ani.Init();

			_Damage1Ani.Add(R.drawable.boss1_24, 3, -38, -94, 0);
			_Damage1Ani.Add(R.drawable.boss1_0, 3, -33, -105, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.boss1_24, 3, -38, -94, 0);
			_Damage2Ani.Add(R.drawable.boss1_25, 3, -34, -92, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.boss1_25, 3, -34, -92, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.boss1_26, 15, -53, -31, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.boss1_26, 7, -53, -31, 0);
			_StandUpAni.Add(R.drawable.boss1_27, 7, -52, -42, 0);
			_StandUpAni.Add(R.drawable.boss1_28, 7, -49, -50, 0);
			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.boss1_29, 3, 16, -96, 0);
			_JapkiAni.Add(R.drawable.boss1_29, 3, 8, -103, 0);
			_JapkiAni.Add(R.drawable.boss1_30, 3, 1, -163, 0);
			_JapkiAni.Add(R.drawable.boss1_30, 3, -26, -167, 0);
			_JapkiAni.Add(R.drawable.boss1_31, 3, -81, -154, 0);
			_JapkiAni.Add(R.drawable.boss1_31, 3, -97, -151, 0);
			_JapkiAni.Init();

		}

		// BOSS_02's ATTACK4 is a jump with m_fJY 9, and its ATTACK3 is a slide. Both check the
		// player on every tick, not only when the delay is 0.
		if (itype == _BOSS_02) {
			m_iPower = 40;
			m_iFaceIndex = R.drawable.boss2_face;
			m_pCol.ColLoad(R.raw.boss2_col);
			_StandAni.Add(R.drawable.boss2_0, 3, -43, -105, 0);
			_StandAni.Add(R.drawable.boss2_1, 3, -43, -103, 0);
			_StandAni.Add(R.drawable.boss2_2, 3, -43, -102, 0);
			_StandAni.Add(R.drawable.boss2_1, 3, -43, -103, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.boss2_3, 3, -43, -101, 0);
			_WalkAni.Add(R.drawable.boss2_4, 3, -41, -107, 0);
			_WalkAni.Add(R.drawable.boss2_5, 3, -41, -112, 0);
			_WalkAni.Add(R.drawable.boss2_6, 3, -41, -115, 0);
			_WalkAni.Add(R.drawable.boss2_5, 3, -41, -112, 0);
			_WalkAni.Add(R.drawable.boss2_4, 3, -41, -107, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.boss2_7, 3, -43, -88, 0);
			_Attack1Ani.Add(R.drawable.boss2_8, 3, -43, -80, 0);
			_Attack1Ani.Add(R.drawable.boss2_9, 3, -43, -73, 0);
			_Attack1Ani.Add(R.drawable.boss2_8, 3, -43, -80, 0);
			_Attack1Ani.Init();

			_Attack2Ani.Add(R.drawable.boss2_10, 3, -43, -80, 0);
			_Attack2Ani.Add(R.drawable.boss2_11, 3, -57, -58, 0);
			_Attack2Ani.Add(R.drawable.boss2_12, 3, -52, -94, 0);
			_Attack2Ani.Add(R.drawable.boss2_13, 3, -46, -91, 0);
			_Attack2Ani.Add(R.drawable.boss2_14, 3, -55, -76, 0);
			_Attack2Ani.Add(R.drawable.boss2_15, 3, -43, -69, 0);
			_Attack2Ani.Add(R.drawable.boss2_16, 3, -43, -66, 0);
			_Attack2Ani.Add(R.drawable.boss2_17, 3, -43, -69, 0);
			_Attack2Ani.Add(R.drawable.boss2_18, 3, -43, -87, 0);
			_Attack2Ani.Init();

			_Attack3Ani.Add(R.drawable.boss2_19, 10, -43, -49, 0);
			_Attack3Ani.Add(R.drawable.boss2_20, 7, -43, -47, 0);
			_Attack3Ani.Add(R.drawable.boss2_21, 3, -43, -53, 0);
			_Attack3Ani.Add(R.drawable.boss2_22, 3, -53, -52, 0);
			_Attack3Ani.Add(R.drawable.boss2_23, 3, -44, -60, 0);
			_Attack3Ani.Init();

			_Attack4Ani.Add(R.drawable.boss2_23, 3, -44, -60, 0);
			_Attack4Ani.Add(R.drawable.boss2_24, 25, -18, -115, 0);
			_Attack4Ani.Add(R.drawable.boss2_25, 3, -73, -70, 0);
			_Attack4Ani.Init();

			_Damage1Ani.Add(R.drawable.boss2_26, 3, -48, -88, 0);
			_Damage1Ani.Add(R.drawable.boss2_0, 3, -42, -105, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.boss2_26, 3, -48, -88, 0);
			_Damage2Ani.Add(R.drawable.boss2_27, 3, -55, -87, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.boss2_27, 3, -55, -87, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.boss2_28, 15, -57, -35, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.boss2_28, 7, -57, -35, 0);
			_StandUpAni.Add(R.drawable.boss2_29, 7, -53, -55, 0);
			_StandUpAni.Add(R.drawable.boss2_30, 7, -41, -63, 0);

			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.boss2_31, 3, 2, -99, 0);
			_JapkiAni.Add(R.drawable.boss2_31, 3, -4, -104, 0);
			_JapkiAni.Add(R.drawable.boss2_32, 3, -3, -136, 0);
			_JapkiAni.Add(R.drawable.boss2_32, 3, -26, -140, 0);
			_JapkiAni.Add(R.drawable.boss2_33, 3, -77, -150, 0);
			_JapkiAni.Add(R.drawable.boss2_33, 3, -91, -148, 0);
			_JapkiAni.Init();

		}

		// BOSS_03's ATTACK4 spawns a _DALSHIM_FIRE missile when GetNowAni() is 5, 75 pixels ahead
		// and 50 above its feet.
		if (itype == _BOSS_03) {
			m_iPower = 40;
			m_iFaceIndex = R.drawable.boss3_face;
			m_pCol.ColLoad(R.raw.boss3_col);
			_StandAni.Add(R.drawable.boss3_0, 7, -38, -93, 0);
			_StandAni.Add(R.drawable.boss3_1, 7, -38, -88, 0);
			_StandAni.Add(R.drawable.boss3_2, 7, -38, -87, 0);
			_StandAni.Add(R.drawable.boss3_3, 7, -38, -91, 0);
			_StandAni.Add(R.drawable.boss3_4, 7, -38, -97, 0);
			_StandAni.Add(R.drawable.boss3_5, 7, -38, -97, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.boss3_6, 6, -38, -95, 0);
			_WalkAni.Add(R.drawable.boss3_7, 6, -44, -92, 0);
			_WalkAni.Add(R.drawable.boss3_6, 6, -37, -95, 0);
			_WalkAni.Add(R.drawable.boss3_8, 6, -37, -98, 0);
			_WalkAni.Add(R.drawable.boss3_9, 6, -37, -97, 0);
			_WalkAni.Add(R.drawable.boss3_10, 6, -37, -95, 0);
			_WalkAni.Add(R.drawable.boss3_11, 6, -37, -94, 0);
			_WalkAni.Add(R.drawable.boss3_10, 6, -37, -95, 0);
			_WalkAni.Add(R.drawable.boss3_9, 6, -37, -97, 0);
			_WalkAni.Add(R.drawable.boss3_8, 6, -37, -98, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.boss3_12, 5, -47, -97, 0);
			_Attack1Ani.Add(R.drawable.boss3_13, 5, -38, -75, 0);
			_Attack1Ani.Add(R.drawable.boss3_14, 5, -38, -44, 0);
			_Attack1Ani.Add(R.drawable.boss3_15, 5, -38, -44, 0);
			_Attack1Ani.Add(R.drawable.boss3_14, 5, -38, -44, 0);
			_Attack1Ani.Add(R.drawable.boss3_13, 5, -38, -75, 0);
			_Attack1Ani.Init();

			_Attack2Ani.Add(R.drawable.boss3_16, 5, -38, -95, 0);
			_Attack2Ani.Add(R.drawable.boss3_17, 5, -38, -105, 0);
			_Attack2Ani.Add(R.drawable.boss3_18, 5, -38, -103, 0);
			_Attack2Ani.Add(R.drawable.boss3_19, 5, -38, -101, 0);
			_Attack2Ani.Add(R.drawable.boss3_20, 5, -38, -106, 0);
			_Attack2Ani.Add(R.drawable.boss3_19, 5, -38, -101, 0);
			_Attack2Ani.Add(R.drawable.boss3_21, 5, -38, -90, 0);
			_Attack2Ani.Init();

			_Attack3Ani.Add(R.drawable.boss3_22, 10, -38, -60, 0);
			_Attack3Ani.Add(R.drawable.boss3_23, 7, -74, -40, 0);

			_Attack3Ani.Init();

			_Attack4Ani.Add(R.drawable.boss3_24, 6, -38, -92, 0);
			_Attack4Ani.Add(R.drawable.boss3_25, 6, -47, -94, 0);
			_Attack4Ani.Add(R.drawable.boss3_26, 6, -63, -94, 0);
			_Attack4Ani.Add(R.drawable.boss3_27, 6, -38, -92, 0);
			_Attack4Ani.Add(R.drawable.boss3_28, 6, -38, -86, 0);
			_Attack4Ani.Add(R.drawable.boss3_29, 16, -38, -90, 0);
			_Attack4Ani.Init();

			_Damage1Ani.Add(R.drawable.boss3_24, 3, -38, -92, 0);
			_Damage1Ani.Add(R.drawable.boss3_0, 3, -38, -93, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.boss3_30, 3, -53, -61, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.boss3_30, 3, -53, -61, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.boss3_31, 15, -104, -28, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.boss3_31, 7, -104, -28, 0);
			_StandUpAni.Add(R.drawable.boss3_32, 7, -95, -44, 0);
			_StandUpAni.Add(R.drawable.boss3_33, 7, -89, -68, 0);
			_StandUpAni.Add(R.drawable.boss3_34, 7, -57, -99, 0);
			_StandUpAni.Add(R.drawable.boss3_0, 7, -38, -93, 0);

			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.boss3_35, 3, -5, -93, 0);
			_JapkiAni.Add(R.drawable.boss3_35, 3, -6, -96, 0);
			_JapkiAni.Add(R.drawable.boss3_36, 3, 3, -117, 0);
			_JapkiAni.Add(R.drawable.boss3_36, 3, -19, -117, 0);
			_JapkiAni.Add(R.drawable.boss3_37, 3, -72, -150, 0);
			_JapkiAni.Add(R.drawable.boss3_37, 3, -84, -147, 0);
			_JapkiAni.Init();

		}

		// BOSS_04 attacks at range with missiles, from ATTACK3 at frame 3 and ATTACK4 at frame 2,
		// instead of with col boxes.
		if (itype == _BOSS_04) {
			m_iPower = 40;
			m_iFaceIndex = R.drawable.boss4_face;
			m_pCol.ColLoad(R.raw.boss4_col);
			_StandAni.Add(R.drawable.boss4_0, 7, -25, -108, 0);
			_StandAni.Add(R.drawable.boss4_1, 7, -25, -106, 0);
			_StandAni.Add(R.drawable.boss4_2, 7, -25, -105, 0);
			_StandAni.Add(R.drawable.boss4_1, 7, -25, -106, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.boss4_3, 3, -35, -106, 0);
			_WalkAni.Add(R.drawable.boss4_0, 3, -25, -108, 0);
			_WalkAni.Add(R.drawable.boss4_4, 3, -15, -111, 0);
			_WalkAni.Add(R.drawable.boss4_0, 3, -25, -108, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.boss4_5, 5, -30, -96, 0);
			_Attack1Ani.Add(R.drawable.boss4_6, 5, -41, -81, 0);
			_Attack1Ani.Add(R.drawable.boss4_7, 5, -40, -85, 0);
			_Attack1Ani.Add(R.drawable.boss4_6, 5, -41, -81, 0);
			_Attack1Ani.Init();

			_Attack2Ani.Add(R.drawable.boss4_8, 5, -35, -99, 0);
			_Attack2Ani.Add(R.drawable.boss4_9, 5, -33, -106, 0);

			_Attack2Ani.Add(R.drawable.boss4_10, 5, -49, -111, 0);
			_Attack2Ani.Add(R.drawable.boss4_11, 5, -44, -116, 0);
			_Attack2Ani.Add(R.drawable.boss4_12, 5, -35, -103, 0);
			_Attack2Ani.Init();

			_Attack3Ani.Add(R.drawable.boss4_13, 7, -57, -138, 0);
			_Attack3Ani.Add(R.drawable.boss4_14, 7, -51, -106, 0);
			_Attack3Ani.Add(R.drawable.boss4_15, 7, -28, -104, 0);
			_Attack3Ani.Add(R.drawable.boss4_16, 7, -28, -103, 0);
			_Attack3Ani.Add(R.drawable.boss4_17, 7, -28, -106, 0);

			_Attack3Ani.Init();

			_Attack4Ani.Add(R.drawable.boss4_20, 20, -48, -119, 0);
			_Attack4Ani.Add(R.drawable.boss4_21, 7, -54, -104, 0);
			_Attack4Ani.Add(R.drawable.boss4_22, 7, -30, -96, 0);

			_Attack4Ani.Init();

			_Damage1Ani.Add(R.drawable.boss4_23, 3, -35, -105, 0);
			_Damage1Ani.Add(R.drawable.boss4_0, 3, -25, -108, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.boss4_24, 3, -37, -102, 0);
			_Damage2Ani.Add(R.drawable.boss4_25, 3, -52, -90, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.boss4_25, 3, -52, -90, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.boss4_26, 15, -73, -24, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.boss4_26, 7, -73, -24, 0);
			_StandUpAni.Add(R.drawable.boss4_27, 7, -45, -65, 0);
			_StandUpAni.Add(R.drawable.boss4_28, 7, -35, -62, 0);

			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.boss4_29, 3, 3, -103, 0);
			_JapkiAni.Add(R.drawable.boss4_29, 3, -2, -108, 0);
			_JapkiAni.Add(R.drawable.boss4_30, 3, -20, -112, 0);
			_JapkiAni.Add(R.drawable.boss4_30, 3, -44, -117, 0);
			_JapkiAni.Add(R.drawable.boss4_31, 3, -70, -159, 0);
			_JapkiAni.Add(R.drawable.boss4_31, 3, -80, -150, 0);
			_JapkiAni.Init();

		}

		// BOSS_05's ATTACK4 spawns its missile at frame 2 at foot height. Its ATTACK3 creeps
		// forward 1 pixel a frame while checking the player.
		if (itype == _BOSS_05) {
			m_iPower = 50;
			m_iFaceIndex = R.drawable.boss5_face;
			m_pCol.ColLoad(R.raw.boss5_col);
			_StandAni.Add(R.drawable.boss5_0, 7, -30, -104, 0);
			_StandAni.Add(R.drawable.boss5_1, 7, -30, -103, 0);
			_StandAni.Add(R.drawable.boss5_2, 7, -30, -102, 0);
			_StandAni.Add(R.drawable.boss5_1, 7, -30, -103, 0);
			_StandAni.Init();

			_WalkAni.Add(R.drawable.boss5_5, 3, -30, -107, 0);
			_WalkAni.Add(R.drawable.boss5_3, 3, -30, -107, 0);
			_WalkAni.Add(R.drawable.boss5_4, 3, -29, -109, 0);
			_WalkAni.Add(R.drawable.boss5_3, 3, -30, -107, 0);
			_WalkAni.Init();

			_Attack1Ani.Add(R.drawable.boss5_6, 3, -31, -106, 0);
			_Attack1Ani.Add(R.drawable.boss5_7, 3, -31, -106, 0);
			_Attack1Ani.Add(R.drawable.boss5_6, 3, -31, -106, 0);
			_Attack1Ani.Init();

			_Attack2Ani.Add(R.drawable.boss5_8, 5, -36, -99, 0);
			_Attack2Ani.Add(R.drawable.boss5_9, 5, -18, -107, 0);
			_Attack2Ani.Add(R.drawable.boss5_10, 5, -27, -109, 0);
			_Attack2Ani.Add(R.drawable.boss5_9, 5, -18, -107, 0);

			_Attack2Ani.Init();

			_Attack3Ani.Add(R.drawable.boss5_11, 5, -36, -104, 0);
			_Attack3Ani.Add(R.drawable.boss5_12, 5, -55, -103, 0);
			_Attack3Ani.Add(R.drawable.boss5_13, 5, -26, -110, 0);
			_Attack3Ani.Add(R.drawable.boss5_14, 5, -25, -106, 0);
			_Attack3Ani.Add(R.drawable.boss5_15, 5, -24, -107, 0);
			_Attack3Ani.Add(R.drawable.boss5_16, 5, -27, -101, 0);
			_Attack3Ani.Add(R.drawable.boss5_17, 5, -30, -90, 0);
			_Attack3Ani.Init();

			_Attack4Ani.Add(R.drawable.boss5_18, 7, -35, -127, 0);
			_Attack4Ani.Add(R.drawable.boss5_19, 7, -34, -87, 0);
			_Attack4Ani.Add(R.drawable.boss5_20, 7, -65, -144, 0);
			_Attack4Ani.Add(R.drawable.boss5_21, 7, -25, -102, 0);
			_Attack4Ani.Init();

			_Damage1Ani.Add(R.drawable.boss5_22, 3, -30, -86, 0);
			_Damage1Ani.Add(R.drawable.boss5_0, 3, -30, -104, 0);
			_Damage1Ani.Init();

			_Damage2Ani.Add(R.drawable.boss5_23, 3, -40, -109, 0);
			_Damage2Ani.Add(R.drawable.boss5_24, 3, -54, -83, 0);
			_Damage2Ani.Init();

			_Damage3Ani.Add(R.drawable.boss5_24, 3, -54, -83, 0);
			_Damage3Ani.Init();

			_NoopkiAni.Add(R.drawable.boss5_25, 15, -58, -25, 0);
			_NoopkiAni.Init();

			_StandUpAni.Add(R.drawable.boss5_25, 7, -58, -25, 0);
			_StandUpAni.Add(R.drawable.boss5_26, 7, -39, -52, 0);
			_StandUpAni.Add(R.drawable.boss5_27, 7, -30, -62, 0);
			_StandUpAni.Add(R.drawable.boss5_28, 7, -29, -88, 0);

			_StandUpAni.Init();

			_JapkiAni.Add(R.drawable.boss5_29, 3, 19, -88, 0);
			_JapkiAni.Add(R.drawable.boss5_29, 3, 13, -98, 0);
			_JapkiAni.Add(R.drawable.boss5_30, 3, -1, -109, 0);
			_JapkiAni.Add(R.drawable.boss5_30, 3, -24, -110, 0);
			_JapkiAni.Add(R.drawable.boss5_31, 3, -86, -149, 0);
			_JapkiAni.Add(R.drawable.boss5_31, 3, -97, -147, 0);
			_JapkiAni.Init();

		}

	}

	/**
	 * Ends a timed move order. The post-decrement compares the old count, so a count of 30
	 * releases the enemy on the 32nd call. Release means standing again with the guard down.
	 * Enemies with no HP are left untouched.
	 */
	void ProcMoveCount()
	{
		if (m_iHP > 0) {
			if (m_iMoveCount-- < 0) {
				ResetAction();
				m_bMoveFlag = false;
				m_bShieldFlag = false;
			}
		}
	}

	/**
	 * Same release as ProcMoveCount but immediate. Move orders call it when they reach their
	 * target.
	 */
	void SetMoveOff() {
		if (m_iHP > 0) {
			ResetAction();
			m_bMoveFlag = false;
			m_bShieldFlag = false;
		}

	}

	/**
	 * Starts a wander path. The movement switch then follows m_iMoveOrder each frame for
	 * GetRandom(30) + 30 frames, unless the path ends early. The WALK action clears the jump flag
	 * and the action sets but leaves the m_bMoveFlag set here.
	 */
	void SetMoveOrder(int imove)
	{
		m_bMoveFlag = true;
		m_iMoveOrder = imove;
		m_iMoveCount = GameValue.GetInstance().GetRandom(30) + 30;
		SetAction(_ACTION_WALK);
	}

	/**
	 * Per-frame update, in a fixed order. It handles activation, the idle early return and the
	 * face gauge, then the frozen states (gone, player auto-move, dying, hit stop). It then runs
	 * the death launch and guard rolls, makes a wander or attack choice when free, and runs the
	 * move order. Facing and clamping come next, and last the per-action switch that advances
	 * animations, physics and hit checks.
	 */
	void ProcEnemy()
	{

		// Horizontal only; depth is compared separately through the ground lines.
		m_iDistance = Math.abs(m_iX - Player.getInstance().m_iPX);

		// Activation: while the background scrolls and the player is not auto-moving, an idle
		// enemy wakes once the gap drops below a threshold drawn each frame as GetRandom(70) + 70.
		if (!BackGround.GetInstance().m_bScrollStop) {
			if (Player.getInstance().m_iAutoMoveFlag == 0) {
				if (m_iMove == 0) {
					if (m_iDistance < GameValue.GetInstance().GetRandom(70) + 70) {
						m_iMove = 1;
					}
				}
			}
		}

		// Idle enemies only animate their pose. They skip everything below, including attacks on
		// the player.
		if (m_iMove == 0) {
			if (m_iWaitType == 1) {
				_Wait1Ani.doAni();
			} else if (m_iWaitType == 2) {
				_Wait2Ani.doAni();
			} else if (m_iWaitType == 3) {
				_Wait3Ani.doAni();
			} else {
				_StandAni.doAni();
			}
			return;
		}

		// Keeps sending HP to the face gauge until BackGround.SetFace returns true.
		if (m_bHPView) {
			if (BackGround.GetInstance().SetFace(m_iFaceIndex, m_iHP, m_iHPMAX)) {
				m_bHPView = false;
			}
		}

		if (m_cLife == 0) {
			return;
		}

		// While the player auto-moves, active enemies pause entirely, including the dying
		// countdown below.
		if (Player.getInstance().m_iAutoMoveFlag != 0) {
			return;
		}

		if (m_cLife == 2) {
			// 撃破された
			_NoopkiAni.doAni();
			// Dying: the down animation keeps playing, and after 102 frames in this state (checks
			// of 0 through 101) the enemy is gone.
			if (m_cLifeTime++ > 100) {
				m_cLife = 0;
			}
			return;
		}

		// During hit stop the rest of the frame is skipped.
		if (ProcHitTime()) {
			return;
		}

		// 死亡チェック
		if (m_iHP <= 0) {
			// Death launch: HP is gone and the body is not already flying or down. Bosses report
			// it to EnemyManager, the body is launched through DAMAGE2 with m_cLife 3, and a
			// scream plays. An enemy that runs out of HP while airborne keeps m_cLife 1 and
			// reaches the same end through NOOPKI instead.
			if (m_cLife != 3) {
				if (m_cLife != 0) {
					// 飛んでいないとき
					if (m_iAction != _ACTION_JAPKI) {
						if (m_iAction != _ACTION_DAMAGE2_4) {
							if (m_iAction != _ACTION_DAMAGE2) {
								if (m_iAction != _ACTION_DAMAGE2_2) {
									if (m_iAction != _ACTION_DAMAGE2_3) {
										if (m_iAction != _ACTION_DAMAGE3) {
											if (m_iAction != _ACTION_DAMAGE3_2) {
												if (m_iAction != _ACTION_NOOPKI) {
													// ボス系は倒したら死亡フラグを立てる
													if (m_iType == _BOSS_01 || m_iType == _BOSS_02
															|| m_iType == _BOSS_03 || m_iType == _BOSS_04
															|| m_iType == _BOSS_05) {
														EnemyManager.GetInstance().SetDead();
													}

													// 飛ばそう
													m_cLife = 3;
													SetAction(_ACTION_DAMAGE2);

													if (m_iType == _ENEMY_13) {
														SoundManager.getInstance().PlaySound("womanak");
													} else {
														// GetRandom(2) indexes this two-name array to choose
														// the sound.
														String szText[] = { "u_ak", "u_ak2" };
														SoundManager.getInstance().PlaySound(
																szText[GameValue.GetInstance().GetRandom(2)]);
													}

												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Counts down the 40 frames a hit sets, before the enemy may choose again.
		if (m_iDamageTime > 0) {
			m_iDamageTime--;
		}

		// Guard rolls happen only on the ground and outside an attack, on frames where the
		// player's m_bAttackFlag is set. ENEMY_09 raises its guard when GetRandom(4) gives 1, and
		// ENEMY_13 when GetRandom(20) gives 1.
		if (!m_bJumpFlag) {

			if (Player.getInstance().m_bAttackFlag) {
				// プレイヤーが攻撃しているとき
				if (GameValue.GetInstance().GetRandom(4) == 1) {
					if (m_iType == _ENEMY_09) {
						if (!m_bAttackFlag) {
							// 攻撃が来たときとりあえずガードしよう
							m_bShieldFlag = true;
						}
					}
				}
			}
			if (Player.getInstance().m_bAttackFlag) {
				// プレイヤーが攻撃しているとき
				if (GameValue.GetInstance().GetRandom(20) == 1) {
					if (m_iType == _ENEMY_13) {
						if (!m_bAttackFlag) {
							// 攻撃が来たときとりあえずガードしよう
							m_bShieldFlag = true;
						}
					}

				}
			}
		}

		//自由にさせる
		if (!m_bMoveFlag) {
			// Free-state choice. With no move order, no hit countdown, no jump, no attack and HP
			// left, the enemy rolls m_iMoveRandom and may start a move order, then may also start
			// an attack.
			if (m_iDamageTime <= 0) {
				if (!m_bJumpFlag) {
					if (!m_bAttackFlag) {
						if (m_iHP > 0) {
							// さまよう

							// 乱数の範囲
							int iper[] = { 200, 100, 150, 100, 200, 150
									, 100, 50, 50, 50, 200, 150
									, 10, 150, 50, 50, 50, 50
									, 50 };
							// iper, indexed by m_iType, sets the roll range. ENEMY_13 rolls
							// GetRandom(10) + 1 and so hits its trigger values far more often than
							// ENEMY_01 with GetRandom(200) + 1.
							m_iMoveRandom = GameValue.GetInstance().GetRandom(iper[m_iType]) + 1;

							// Generic wanderers: roll 1 walks right with order 1. Roll 2 starts an
							// arc around the player: order 2 (up-left) when right of the player,
							// order 4 (up-right) when left of it.
							if (m_iType == _ENEMY_01 || m_iType == _ENEMY_02 || m_iType == _ENEMY_03
									|| m_iType == _ENEMY_04 || m_iType == _ENEMY_05 || m_iType == _ENEMY_06
									|| m_iType == _ENEMY_07 || m_iType == _ENEMY_14 || m_iType == _BOSS_01
									|| m_iType == _BOSS_03 || m_iType == _BOSS_05) {

								if (m_iMoveRandom == 1 && m_bDir) {
									SetMoveOrder(1);
								}
								if (m_iMoveRandom == 1 && !m_bDir) {
									SetMoveOrder(1);
								}

								if (m_iMoveRandom == 2 && m_bDir) {
									SetMoveOrder(2);
								}
								if (m_iMoveRandom == 2 && !m_bDir) {
									SetMoveOrder(4);
								}

							}

							// ENEMY_08 matches depth first. When the player's ground line is
							// outside the window (m_iBADAKY - 4, m_iBADAKY + 9), roll 1 starts the
							// vertical order 1. Otherwise rolls 2 to 7 step left (order 2) or
							// right (order 3), depending on this enemy's side and the player's
							// facing.
							if (m_iType == _ENEMY_08) {
								if (Player.getInstance().m_iBADAKY <= m_iBADAKY - 4
										|| Player.getInstance().m_iBADAKY >= m_iBADAKY + 9) {
									if (m_iMoveRandom == 1) {
										//遠く
										SetMoveOrder(1);
									}
								} else {
									//近く

									if (m_iMoveRandom == 2 && !m_bDir) {
										if (Player.getInstance().m_iDir == Player._Dir_Left) {
											//移動ループ
											SetMoveOrder(2);
										}
									}
									if (m_iMoveRandom == 3 && !m_bDir) {
										if (Player.getInstance().m_iDir == Player._Dir_Left) {
											//移動ループ
											SetMoveOrder(3);
										}
									}

									if (m_iMoveRandom == 4 && m_bDir) {
										if (Player.getInstance().m_iDir == Player._Dir_Right) {
											//移動ループ
											SetMoveOrder(3);
										}
									}
									if (m_iMoveRandom == 5 && m_bDir) {
										if (Player.getInstance().m_iDir == Player._Dir_Right) {
											//移動ループ
											SetMoveOrder(2);
										}
									}

									if (m_iMoveRandom == 6 && !m_bDir) {
										if (Player.getInstance().m_iDir == Player._Dir_Right) {
											//移動ループ
											SetMoveOrder(3);
										}
									}
									if (m_iMoveRandom == 7 && m_bDir) {
										if (Player.getInstance().m_iDir == Player._Dir_Left) {
											//移動ループ
											SetMoveOrder(2);
										}
									}

								}

							}

							// These types pick paired orders with GetRandom(2). On the player's
							// right, roll 1 approaches or backs off (orders 1 and 2) and roll 2
							// circles over or under (3 and 4). On the left, rolls 3 and 4 give the
							// mirrored orders 7, 8 and 9, 10.
							if (m_iType == _ENEMY_09 || m_iType == _ENEMY_13 || m_iType == _BOSS_02
									|| m_iType == _BOSS_04) {
								if (m_iMoveRandom == 1) {
									if (m_bDir) {
										//移動ループ
										SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 1);
									}
								}
								if (m_iMoveRandom == 2) {
									if (m_bDir) {
										//移動ループ
										SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 3);
									}

								}

								if (m_iMoveRandom == 3) {
									if (!m_bDir) {
										//移動ループ
										SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 7);
									}

								}
								if (m_iMoveRandom == 4) {
									if (!m_bDir) {
										//移動ループ
										SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 9);
									}
								}

							}

							// ENEMY_10 reacts to the player's facing. When the player faces away
							// from it, rolls 1 and 3 walk in along orders 1 and 4. When the player
							// faces it, rolls 2 and 4 slant away (orders 2, 3 or 5, 6) when
							// GetProbabilty(0.6f) holds, and otherwise walk in.
							if (m_iType == _ENEMY_10) {
								// AI

								if (m_iMoveRandom == 1) {
									if (Player.getInstance().m_iDir == Player._Dir_Right && !m_bDir) {
										//移動ループ
										SetMoveOrder(1);
									}
								}

								if (m_iMoveRandom == 2) {
									if (Player.getInstance().m_iDir == Player._Dir_Left && !m_bDir) {
										if (GameValue.GetInstance().GetProbabilty(0.6f)) {
											SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 2);
										} else {
											//移動ループ
											SetMoveOrder(1);
										}

									}

								}

								if (m_iMoveRandom == 3) {
									if (Player.getInstance().m_iDir == Player._Dir_Left && m_bDir) {
										SetMoveOrder(4);
									}
								}
								if (m_iMoveRandom == 4) {
									if (Player.getInstance().m_iDir == Player._Dir_Right && m_bDir) {
										if (GameValue.GetInstance().GetProbabilty(0.6f)) {
											SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 5);
										} else {
											//移動ループ
											SetMoveOrder(4);
										}
									}
								}

							}

							// AI
							if (m_iType == _ENEMY_11) {
								// AI
								if (m_iMoveRandom == 1) {
									// On roll 1, ENEMY_11 walks toward the player's side: order 2
									// goes left and order 1 right, both drifting toward the
									// player's depth.
									if (Player.getInstance().m_iPX < m_iX) {
										//移動ループ
										SetMoveOrder(2);
									} else {
										SetMoveOrder(1);
									}
								}
							}

							// AI
							if (m_iType == _ENEMY_12) {
								// AI
								if (m_iMoveRandom == 1) {
									// ENEMY_12 has no movement branch of its own, so its orders
									// run in the generic switch, where order 1 walks right and
									// order 2 arcs up-left. With the player to its left it takes
									// order 2 when GetProbabilty(0.6) holds; to its right it takes
									// order 1 on the same test.
									if (Player.getInstance().m_iPX < m_iX) {
										if (GameValue.GetInstance().GetProbabilty(0.6)) {
											SetMoveOrder(2);
										} else {
											//移動ループ
											SetMoveOrder(1);
										}

									} else {
										if (GameValue.GetInstance().GetProbabilty(0.6)) {
											//移動ループ
											SetMoveOrder(1);
										} else {
											SetMoveOrder(2);
										}

									}
								}
							}

							// Attacks start only while Player.IsAttack() returns true. Each type
							// has distance bands, and most also need the player's ground line
							// inside (m_iBADAKY - 4, m_iBADAKY + 9), which is 197 to 208 for a
							// ground line of 200.
							if (Player.getInstance().IsAttack()) {

								if (m_iType == _ENEMY_01 || m_iType == _ENEMY_02 || m_iType == _ENEMY_03
										|| m_iType == _ENEMY_04 || m_iType == _ENEMY_05) {
									if (m_iDistance < 80) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											// With limit 50 the attack fires on the 52nd
											// qualifying check, because the counter is compared
											// before its increment (0 through 51).
											if (m_iAttackWait++ > 50) {
												m_iAttackWait = 0;
												SetAction(_ACTION_ATTACK1);
											}
										}
									}
								}

								if (m_iType == _ENEMY_06 || m_iType == _ENEMY_07 || m_iType == _ENEMY_14) {
									if (m_iDistance < 80) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {

											if (m_iAttackWait++ > 50) {
												m_iAttackWait = 0;
												if (m_iType == _ENEMY_06) {
													if (GameValue.GetInstance().GetProbabilty(0.5)) {
														SetAction(_ACTION_ATTACK1);
													} else {
														SetAction(_ACTION_ATTACK2);
													}

												}

												// GetRandom(3) spreads ENEMY_07 over three attacks;
												// any value other than 0 or 1 takes ATTACK3.
												if (m_iType == _ENEMY_07) {
													int irandom = 0;
													irandom = GameValue.GetInstance().GetRandom(3);
													if (irandom == 0) {
														SetAction(_ACTION_ATTACK1);
													} else if (irandom == 1) {
														SetAction(_ACTION_ATTACK2);
													} else {
														SetAction(_ACTION_ATTACK3);
													}
												}

												if (m_iType == _ENEMY_14) {
													int irandom = 0;
													irandom = GameValue.GetInstance().GetRandom(3);
													if (irandom == 0) {
														SetAction(_ACTION_ATTACK1);
													} else if (irandom == 1) {
														SetAction(_ACTION_ATTACK2);
													} else {
														SetAction(_ACTION_ATTACK3);
													}
												}

											}

										}
									}
								}

								// With a limit of 10, these two types strike on the 12th
								// qualifying check.
								if (m_iType == _ENEMY_08 || m_iType == _ENEMY_09) {
									if (m_iDistance < 80) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;

												if (m_iType == _ENEMY_08) {
													SetAction(_ACTION_ATTACK1);
												}

												if (m_iType == _ENEMY_09) {

													int irandom = 0;
													irandom = GameValue.GetInstance().GetRandom(2);
													if (irandom == 0) {
														SetAction(_ACTION_ATTACK1);
													} else if (irandom == 1) {
														SetAction(_ACTION_ATTACK2);
													}
												}

											}

										}
									}
								}

								// The bands leave gaps: a distance of exactly 80 or 130, or from
								// 190 to 200, starts nothing. All bands share m_iAttackWait, so
								// time counted in one band carries into the next.
								if (m_iType == _ENEMY_10) {
									if (m_iDistance < 80) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;
												SetAction(_ACTION_ATTACK1);
											}

										}
									}

									// Beyond 200 pixels ENEMY_10 throws: ATTACK2 spawns a knife at
									// frame 2.
									if (m_iDistance > 200) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 30) {
												m_iAttackWait = 0;
												SetAction(_ACTION_ATTACK2);
											}

										}
									}

									if (m_iDistance > 80 && m_iDistance < 130) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 30) {
												m_iAttackWait = 0;
												SetAction(_ACTION_ATTACK3);
											}

										}
									}

									if (m_iDistance > 130 && m_iDistance < 190) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 30) {
												m_iAttackWait = 0;
												// Mid range starts the leap, which turns into
												// JUMP_ATTACK as it passes over the player.
												SetAction(_ACTION_JUMP_READY);
											}

										}
									}

								}

								// 攻撃
								if (m_iType == _ENEMY_11) {
									// ENEMY_11's close and mid attacks are skipped while it
									// dashes. Its dash band, 121 to 249, has no depth check; the
									// dash itself steers toward the depth recorded when it starts.
									if (m_iDistance < 80) {
										if (m_iAction != _ACTION_DASH) {
											if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
													&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
												if (m_iAttackWait++ > 50) {
													m_iAttackWait = 0;
													SetAction(_ACTION_ATTACK1);
												}

											}

										}
									}

									if (m_iDistance > 80 && m_iDistance < 120) {
										if (m_iAction != _ACTION_DASH) {
											if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
													&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
												if (m_iAttackWait++ > 30) {
													m_iAttackWait = 0;
													SetAction(_ACTION_ATTACK2);
												}

											}

										}
									}

									if (m_iDistance > 120 && m_iDistance < 250) {

										if (m_iAttackWait++ > 30) {
											m_iAttackWait = 0;

											SetAction(_ACTION_DASH);
										}
									}

								}

								// 攻撃
								if (m_iType == _ENEMY_12) {
									// ENEMY_12 has no attack from 80 to 120 pixels; in that gap it
									// only wanders.
									if (m_iDistance < 80) {
										if (m_iAction != _ACTION_DASH) {
											if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
													&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
												if (m_iAttackWait++ > 50) {
													m_iAttackWait = 0;
													SetAction(_ACTION_ATTACK1);
												}

											}

										}
									}

									if (m_iDistance > 120 && m_iDistance < 250) {

										if (m_iAttackWait++ > 30) {
											m_iAttackWait = 0;

											SetAction(_ACTION_DASH_READY);
										}
									}
								}

								// 攻撃
								if (m_iType == _ENEMY_13) {
									// ENEMY_13 picks between its two close attacks by
									// GetProbabilty(0.5). From 81 to 149 pixels it uses the
									// ATTACK3 forward hop.
									if (m_iDistance < 80) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;
												if (GameValue.GetInstance().GetProbabilty(0.5)) {
													SetAction(_ACTION_ATTACK1);
												} else {
													SetAction(_ACTION_ATTACK2);
												}
											}

										}
									}

									if (m_iDistance > 80 && m_iDistance < 150) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;
												SetAction(_ACTION_ATTACK3);
											}

										}
									}

								}

								// Bosses use a close band (below 100, or 200 for BOSS_03) and a
								// far band reaching 250 or 450. Both bands use the depth window
								// and a wait past 10.
								if (m_iType == _BOSS_01) {
									if (m_iDistance < 100) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;
												int irandom = 0;
												irandom = GameValue.GetInstance().GetRandom(3);
												if (irandom == 0) {
													SetAction(_ACTION_ATTACK1);
												} else if (irandom == 1) {
													SetAction(_ACTION_ATTACK2);
												} else {
													SetAction(_ACTION_ATTACK3);
												}

											}

										}
									}

									if (m_iDistance > 100 && m_iDistance < 250) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;
												SetAction(_ACTION_ATTACK4);
											}

										}
									}

								}

								// BOSS_02 mixes its ATTACK4 jump into the close band and slides
								// with ATTACK3 at range.
								if (m_iType == _BOSS_02) {
									if (m_iDistance < 100) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;
												int irandom = 0;
												irandom = GameValue.GetInstance().GetRandom(3);
												if (irandom == 0) {
													SetAction(_ACTION_ATTACK1);
												} else if (irandom == 1) {
													SetAction(_ACTION_ATTACK2);
												} else if (irandom == 2) {
													SetAction(_ACTION_ATTACK4);
												}

											}

										}
									}

									if (m_iDistance > 100 && m_iDistance < 250) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;
												SetAction(_ACTION_ATTACK3);
											}

										}
									}

								}

								if (m_iType == _BOSS_03) {
									if (m_iDistance < 200) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;
												int irandom = 0;
												irandom = GameValue.GetInstance().GetRandom(3);
												if (irandom == 0) {
													SetAction(_ACTION_ATTACK1);
												} else if (irandom == 1) {
													SetAction(_ACTION_ATTACK2);
												} else {
													SetAction(_ACTION_ATTACK3);
												}

											}

										}
									}

									if (m_iDistance > 200 && m_iDistance < 450) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;
												SetAction(_ACTION_ATTACK4);
											}

										}
									}

								}

								// BOSS_04 splits each band between two attacks with GetRandom(2);
								// its far band picks between the two missile attacks.
								if (m_iType == _BOSS_04) {
									if (m_iDistance < 100) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;
												int irandom = 0;
												irandom = GameValue.GetInstance().GetRandom(2);
												if (irandom == 0) {
													SetAction(_ACTION_ATTACK1);
												} else if (irandom == 1) {
													SetAction(_ACTION_ATTACK2);
												}

											}

										}
									}

									if (m_iDistance > 100 && m_iDistance < 450) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;
												int irandom = 0;
												irandom = GameValue.GetInstance().GetRandom(2);
												if (irandom == 0) {
													SetAction(_ACTION_ATTACK3);
												} else if (irandom == 1) {
													SetAction(_ACTION_ATTACK4);
												}

											}

										}
									}

								}

								if (m_iType == _BOSS_05) {
									if (m_iDistance < 100) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;
												int irandom = 0;
												irandom = GameValue.GetInstance().GetRandom(3);
												if (irandom == 0) {
													SetAction(_ACTION_ATTACK1);
												} else if (irandom == 1) {
													SetAction(_ACTION_ATTACK2);
												} else if (irandom == 2) {
													SetAction(_ACTION_ATTACK3);
												}

											}

										}
									}

									if (m_iDistance > 100 && m_iDistance < 450) {
										if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
												&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
											if (m_iAttackWait++ > 10) {
												m_iAttackWait = 0;

												SetAction(_ACTION_ATTACK4);
											}

										}
									}

								}

							}

						}
					}
				}
			}
		}

		// Runs the active move order each frame while m_bMoveFlag is set. Order 0, or any number
		// without a case, does nothing here, which is how DEFENSE, NOOPKI and STANDUP hold the
		// flag without moving.
		if (m_bMoveFlag) {
			// Order 1 steps 2 pixels up or down until the player's ground line enters the depth
			// window. The WALK action set by SetMoveOrder copies m_iY into m_iBADAKY every frame,
			// so the window follows the steps.
			if (m_iType == _ENEMY_08) {
				switch (m_iMoveOrder) {
				case 1:
					// プレイヤーと同じ高さまで縦移動
					if (m_iBADAKY < Player.getInstance().m_iBADAKY) {
						AddXY(0, 2);
					} else {
						AddXY(0, -2);
					}
					if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4
							&& Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
						SetMoveOff();
					}
					break;
				case 2:
					// Orders 2 and 3 walk 3 pixels a frame left or right until ProcMoveCount ends
					// them.
					AddXY(-3, 0);
					ProcMoveCount();
					break;
				case 3:
					AddXY(3, 0);
					ProcMoveCount();
					break;
				}
			} else if (m_iType == _ENEMY_09 || m_iType == _ENEMY_13 || m_iType == _BOSS_02
					|| m_iType == _BOSS_04) {
				// Orders 1 and 7 walk in until 30 pixels short of the player's X, and 2 and 8 back
				// off at 1 pixel a frame. Orders 3, 4, 9 and 10 slant vertically until they reach
				// the upper limit, Y 224 or the player's X. Then 5, 6, 11 and 12 slant back until
				// level with the player's ground line.
				switch (m_iMoveOrder) {
				case 1:
					AddXY(-2, 0);
					if (m_iX < Player.getInstance().m_iPX + 30) {
						SetMoveOff();
					}
					ProcMoveCount();
					break;
				case 2:
					AddXY(1, 0);
					ProcMoveCount();
					break;
				case 3:
					AddXY(-2, -1);
					if (m_iY < BackGround.m_iLimitUp || m_iX < Player.getInstance().m_iPX) {
						// Switching order through SetMoveOrder also draws a fresh GetRandom(30) +
						// 30 frame budget.
						SetMoveOrder(5);
					}
					ProcMoveCount();
					break;
				case 4:
					AddXY(-2, 1);
					if (m_iY > 224) {
						SetMoveOrder(6);
					}
					ProcMoveCount();
					break;
				case 5:
					AddXY(-2, 1);
					if (m_iY > Player.getInstance().m_iBADAKY) {
						SetMoveOff();
					}
					ProcMoveCount();
					break;
				case 6:
					AddXY(-2, -1);
					if (m_iY < Player.getInstance().m_iBADAKY) {
						SetMoveOff();
					}
					ProcMoveCount();
					break;

				case 7:
					AddXY(2, 0);
					if (m_iX > Player.getInstance().m_iPX - 30) {
						SetMoveOff();
					}
					ProcMoveCount();
					break;
				case 8:
					AddXY(-1, 0);
					ProcMoveCount();
					break;
				case 9:
					AddXY(2, -1);
					if (m_iY < BackGround.m_iLimitUp || m_iX > Player.getInstance().m_iPX) {
						SetMoveOrder(11);
					}
					break;
				case 10:
					AddXY(2, 1);
					if (m_iY > 224 || m_iX > Player.getInstance().m_iPX) {
						SetMoveOrder(12);
					}
					break;
				case 11:
					AddXY(2, 1);
					if (m_iY > Player.getInstance().m_iBADAKY) {
						SetMoveOff();
					}
					ProcMoveCount();
					break;
				case 12:
					AddXY(2, -1);
					if (m_iY < Player.getInstance().m_iBADAKY) {
						SetMoveOff();
					}
					ProcMoveCount();
					break;

				}
			} else if (m_iType == _ENEMY_10) {
				// Orders 1 and 4 walk 2 pixels a frame right or left. While the player's ground
				// line is outside the depth window they also step 1 pixel toward it. Orders 2, 3,
				// 5 and 6 slant diagonally.
				switch (m_iMoveOrder) {
				case 1:
					AddXY(2, 0);
					if (Player.getInstance().m_iBADAKY <= m_iBADAKY - 4
							|| Player.getInstance().m_iBADAKY >= m_iBADAKY + 9) {
						if (m_iBADAKY < Player.getInstance().m_iBADAKY) {
							AddXY(0, 1);
						} else {
							AddXY(0, -1);
						}
					}
					ProcMoveCount();
					break;
				case 2:
					AddXY(-2, -1);
					ProcMoveCount();
					break;
				case 3:
					AddXY(-2, 1);
					ProcMoveCount();
					break;
				case 4:
					AddXY(-2, 0);
					if (Player.getInstance().m_iBADAKY <= m_iBADAKY - 4
							|| Player.getInstance().m_iBADAKY >= m_iBADAKY + 9) {
						if (m_iBADAKY < Player.getInstance().m_iBADAKY) {
							AddXY(0, 1);
						} else {
							AddXY(0, -1);
						}
					}
					ProcMoveCount();
					break;
				case 5:
					AddXY(2, -1);
					ProcMoveCount();
					break;
				case 6:
					AddXY(2, 1);
					ProcMoveCount();
					break;
				}
			} else if (m_iType == _ENEMY_11) {
				// The same walk with depth drift as ENEMY_10's orders 1 and 4, here as order 1
				// (right) and order 2 (left).
				switch (m_iMoveOrder) {
				case 1:
					AddXY(2, 0);
					if (Player.getInstance().m_iBADAKY <= m_iBADAKY - 4
							|| Player.getInstance().m_iBADAKY >= m_iBADAKY + 9) {
						if (m_iBADAKY < Player.getInstance().m_iBADAKY) {
							AddXY(0, 1);
						} else {
							AddXY(0, -1);
						}
					}
					ProcMoveCount();
					break;
				case 2:
					AddXY(-2, 0);
					if (Player.getInstance().m_iBADAKY <= m_iBADAKY - 4
							|| Player.getInstance().m_iBADAKY >= m_iBADAKY + 9) {
						if (m_iBADAKY < Player.getInstance().m_iBADAKY) {
							AddXY(0, 1);
						} else {
							AddXY(0, -1);
						}
					}
					ProcMoveCount();
					break;
				}
			} else {
				// Generic arc: order 2 climbs left until past the player's X or above
				// BackGround.m_iLimitUp, then order 3 descends left; orders 4 and 5 mirror this to
				// the right. This switch assigns m_iMoveOrder directly, so the frame budget is not
				// renewed.
				switch (m_iMoveOrder) {
				case 1:
					AddXY(2, 0);
					ProcMoveCount();
					break;
				case 2:
					AddXY(-2, -1);
					if (m_iX < Player.getInstance().m_iPX || m_iY < BackGround.m_iLimitUp) {
						m_iMoveOrder = 3;
					}
					ProcMoveCount();
					break;
				case 3:
					AddXY(-2, 1);
					ProcMoveCount();
					break;
				case 4:
					AddXY(2, -1);
					if (m_iX > Player.getInstance().m_iPX || m_iY < BackGround.m_iLimitUp) {
						m_iMoveOrder = 5;
					}
					ProcMoveCount();
					break;
				case 5:
					AddXY(2, 1);
					ProcMoveCount();
					break;
				}
			}
		}

		// Facing and the vertical clamp apply only to a free enemy: not jumping, not attacking and
		// not in JAPKI. m_bDir becomes true when the enemy is right of the player, and m_iY is
		// kept between BackGround.m_iLimitUp and 224.
		if (!m_bJumpFlag) {
			// 攻撃をしていたらかいてんとまる
			if (!m_bAttackFlag) {
				if (m_iAction != _ACTION_JAPKI) {
					m_bDir = false;
					if (m_iX > Player.getInstance().m_iPX) {
						m_bDir = true;
					}

					if (m_iY < BackGround.m_iLimitUp) {
						m_iY = BackGround.m_iLimitUp;
					}
					if (m_iY > 224) {
						m_iY = 224;
					}

				}
			}
		}

		// Keeps the enemy within one Stand width beyond either screen edge.
		if (m_iX < -_StandAni.GetWidth()) {
			m_iX = -_StandAni.GetWidth();
		}

		if (m_iX > Define._SCREEN_X + _StandAni.GetWidth()) {
			m_iX = Define._SCREEN_X + _StandAni.GetWidth();
		}

		// 攻撃処理
		switch (m_iAction) {

		// Standing and walking keep the ground line equal to m_iY and force the jump flag off.
		case _ACTION_STAND:
			m_iBADAKY = m_iY;
			m_bJumpFlag = false;
			_StandAni.doAni();
			break;
		case _ACTION_WALK:
			m_iBADAKY = m_iY;
			m_bJumpFlag = false;
			_WalkAni.doAni();
			break;

		case _ACTION_ATTACK3:

			// ENEMY_11's slide after its dash: m_fJX 5 decays by 0.1 per frame, and ResetAction
			// ends the slide when the speed runs out. The player is checked every tick with col
			// set 5.
			if (m_iType == _ENEMY_11) {
				m_iBADAKY = m_iY;
				_Attack3Ani.EndAni();
				if (ProcJX(0.1f)) {
					ResetAction();
				}
				CheckPlayer(5, _Attack3Ani.GetNowAni());
				break;
			}

			// ENEMY_13's hop moves forward 1 pixel a frame from frame 1 and runs the m_fJY 8 hop
			// physics from frame 4. Landing ends the attack, and the player is checked every tick
			// with col set 4.
			if (m_iType == _ENEMY_13) {
				_Attack3Ani.EndAni();
				if (_Attack3Ani.GetNowAni() >= 4) {
					if (ProcJY(0.3f)) {
						ResetAction();
					}
				}
				if (_Attack3Ani.GetNowAni() >= 1) {
					AddAttackX(1);
				}
				CheckPlayer(4, _Attack3Ani.GetNowAni());
				break;
			}

			// BOSS_04 spawns a missile on a tick where GetNowDelay() is 0 and the frame is 3. The
			// missile starts 65 pixels ahead and 69 above the feet and carries the facing and
			// ground line.
			if (m_iType == _BOSS_04) {

				if (_Attack3Ani.EndAni()) { // 最後にいくとtrueを返す
					ResetAction();
				}

				if (_Attack3Ani.GetNowDelay() == 0) {
					if (_Attack3Ani.GetNowAni() == 3) {
						// ミサイルだね。
						int iAx = 65;

						if (m_bDir) {
							iAx = -65;
						}
						EnemyMissileManager.GetInstance().AddEnemyMissile(EnemyMissile._BOSS4_FIRE, m_iX + iAx, m_iY - 69, m_iBADAKY, m_bDir);

					}
				}
				break;
			}

			// BOSS_05 creeps forward while checking col set 4 on delay-0 ticks, and stops when the
			// animation ends.
			if (m_iType == _BOSS_05) {
				if (_Attack3Ani.EndAni()) {
					ResetAction();
				}

				AddAttackX(1);

				if (_Attack3Ani.GetNowDelay() == 0) {
					// かぎをダメージをあたえる
					CheckPlayer(4, _Attack3Ani.GetNowAni());
				}

				break;
			}

			// Hop attacks land through ProcJY and move 2 pixels forward a frame. They then fall
			// through to the shared delay-0 hit check at the end of this case.
			if (m_iType == _ENEMY_07 || m_iType == _ENEMY_14 || m_iType == _BOSS_01) {
				_Attack3Ani.EndAni();
				if (ProcJY(0.3f)) {
					ResetAction();
				}
				AddAttackX(2);
			}

			// Slides start moving at frame 1 and end when ProcJX runs the speed out. ENEMY_10 and
			// BOSS_03 then reach the shared hit check too.
			if (m_iType == _ENEMY_10 || m_iType == _BOSS_02 || m_iType == _BOSS_03) {
				_Attack3Ani.EndAni();
				if (_Attack3Ani.GetNowAni() >= 1) {
					if (ProcJX(0.4f)) {
						ResetAction();
					}
				}
			}

			// BOSS_02 checks its slide against the player on every tick instead of only on delay-0
			// ticks.
			if (m_iType == _BOSS_02) {
				CheckPlayer(4, _Attack3Ani.GetNowAni());
				break;
			}

			if (_Attack3Ani.GetNowDelay() == 0) {
				CheckPlayer(4, _Attack3Ani.GetNowAni());
			}
			break;

		case _ACTION_ATTACK2:

			// ENEMY_11's jump moves 1 pixel forward a frame, runs the hop physics from frame 1,
			// and ends on landing rather than with the animation.
			if (m_iType == _ENEMY_11) {
				_Attack2Ani.EndAni();
				if (_Attack2Ani.GetNowAni() >= 1) {
					if (ProcJY(0.3f)) {
						ResetAction();
					}
				}
				AddAttackX(1);
				if (_Attack2Ani.GetNowDelay() == 0) {
					CheckPlayer(3, _Attack2Ani.GetNowAni());
				}

			} else {

				if (m_iType == _BOSS_02) {
					if (_Attack2Ani.EndAni()) {
						ResetAction();
					}

					AddAttackX(1);
					if (_Attack2Ani.GetNowDelay() == 0) {
						// かぎをダメージをあたえる
						CheckPlayer(3, _Attack2Ani.GetNowAni());
					}

					break;
				}
				// Other types end ATTACK2 with the animation and hit with col set 3 on delay-0
				// ticks. ENEMY_10 also throws a _KNIFE at frame 2, 50 pixels ahead and 77 above
				// its feet.
				if (_Attack2Ani.EndAni()) { // 最後にいくとtrueを返す
					ResetAction();
				}

				if (_Attack2Ani.GetNowDelay() == 0) {
					// かぎをダメージをあたえる
					CheckPlayer(3, _Attack2Ani.GetNowAni());

					if (m_iType == _ENEMY_10) {
						if (_Attack2Ani.GetNowAni() == 2) {
							// ミサイルだね。
							int iAx = 50;

							if (m_bDir) {
								iAx = -50;
							}

							EnemyMissileManager.GetInstance().AddEnemyMissile(EnemyMissile._KNIFE, m_iX + iAx, m_iY - 77, m_iBADAKY, m_bDir);

						}

					}

				}
			}

			break;
		case _ACTION_ATTACK4:

			// BOSS_01 slides only while the frame is 2 or lower and ignores ProcJX's result. The
			// attack ends with the animation.
			if (m_iType == _BOSS_01) {
				if (_Attack4Ani.EndAni()) { // 最後にいくとtrueを返す
					ResetAction();
				}

				if (_Attack4Ani.GetNowAni() <= 2) {
					ProcJX(0.4f);
				}

				if (_Attack4Ani.GetNowDelay() == 0) {
					CheckPlayer(5, _Attack4Ani.GetNowAni());

				}

				break;

			} else if (m_iType == _BOSS_02) {
				// BOSS_02's jump moves forward and runs the hop physics from frame 1, ends on
				// landing, and checks col set 5 every tick.
				_Attack4Ani.EndAni();
				if (_Attack4Ani.GetNowAni() >= 1) {
					if (ProcJY(0.3f)) {
						ResetAction();
					}
				}
				if (_Attack4Ani.GetNowAni() >= 1) {
					AddAttackX(1);
				}
				CheckPlayer(5, _Attack4Ani.GetNowAni());
				break;

			} else if (m_iType == _BOSS_03) {
				// BOSS_03 spawns its missile once per pass, on the delay-0 tick of frame 5.
				if (_Attack4Ani.EndAni()) { // 最後にいくとtrueを返す
					ResetAction();
				}

				if (_Attack4Ani.GetNowDelay() == 0) {
					if (_Attack4Ani.GetNowAni() == 5) {
						// ミサイルだね。
						int iAx = 75;

						if (m_bDir) {
							iAx = -75;
						}

						EnemyMissileManager.GetInstance().AddEnemyMissile(EnemyMissile._DALSHIM_FIRE, m_iX + iAx, m_iY - 50, m_iBADAKY, m_bDir);
					}

				}

				break;

			} else if (m_iType == _BOSS_04) {
				if (_Attack4Ani.EndAni()) { // 最後にいくとtrueを返す
					ResetAction();
				}

				if (_Attack4Ani.GetNowDelay() == 0) {
					if (_Attack4Ani.GetNowAni() == 2) {
						// ミサイルだね。
						int iAx = 54;

						if (m_bDir) {
							iAx = -54;
						}

						EnemyMissileManager.GetInstance().AddEnemyMissile(EnemyMissile._BOSS4_BIGFIRE, m_iX + iAx, m_iY - 60, m_iBADAKY, m_bDir);
					}

				}

				break;

			} else if (m_iType == _BOSS_05) {
				// BOSS_05 fires from its foot height at frame 2. This branch has no break of its
				// own and leaves through the one after it.
				if (_Attack4Ani.EndAni()) { // 最後にいくとtrueを返す
					ResetAction();
				}

				if (_Attack4Ani.GetNowDelay() == 0) {
					if (_Attack4Ani.GetNowAni() == 2) {
						// ミサイルだね。
						int iAx = 54;

						if (m_bDir) {
							iAx = -54;
						}

						EnemyMissileManager.GetInstance().AddEnemyMissile(EnemyMissile._BOSS5_FIRE, m_iX + iAx, m_iY, m_iBADAKY, m_bDir);
					}

				}

			}
			break;

		case _ACTION_ATTACK1:
			// Shared by every type: ATTACK1 ends with its animation and hits with col set 2 on
			// delay-0 ticks.
			if (_Attack1Ani.EndAni()) { // 最後にいくとtrueを返す
				ResetAction();
			}

			if (_Attack1Ani.GetNowDelay() == 0) {
				CheckPlayer(2, _Attack1Ani.GetNowAni());
			}

			break;
		case _ACTION_DASH_READY:
			// Only ENEMY_12 enters this wind-up. It hands over to DASH, which records the player's
			// position at that moment.
			if (_DashReadyAni.EndAni()) { // 最後にいくとtrueを返す
				SetAction(_ACTION_DASH);
			}
			break;

		// ダッシュ
		case _ACTION_DASH:
			// Each frame the dash moves 4 pixels forward, plus 1 pixel vertically toward the
			// recorded ground line while outside its window. ENEMY_11 turns into ATTACK3 within 70
			// pixels of the recorded X. ENEMY_12 stops within 25 pixels and hits with col set 4 on
			// the way.
			m_iBADAKY = m_iY;
			_DashAni.doAni();

			AddAttackX(4);
			if (m_iBADAKY2 > m_iBADAKY - 4 && m_iBADAKY2 < m_iBADAKY + 9) {
			} else {
				if (m_iBADAKY < m_iBADAKY2) {
					m_iY++;
				} else {
					m_iY--;
				}
			}

			if (m_iType == _ENEMY_11) {
				if (m_iBADAKX > m_iX - 70 && m_iBADAKX < m_iX + 70) {
					// プレイヤーの位置に着いた
					// 攻撃を切り替え
					SetAction(_ACTION_ATTACK3);
				}
			}

			if (m_iType == _ENEMY_12) {
				if (m_iBADAKX > m_iX - 25 && m_iBADAKX < m_iX + 25) {
					// プレイヤーの位置に着いた
					ResetAction();
					break;
				}
				if (_DashAni.GetNowDelay() == 0) {
					CheckPlayer(4, _DashAni.GetNowAni());
				}
			}
			break;
		// Light flinch on the ground. A guarded ENEMY_13 goes into its DEFENSE sidestep when the
		// flinch ends.
		case _ACTION_DAMAGE1:
			m_iBADAKY = m_iY;
			m_iMoveOrder = 0;
			if (_Damage1Ani.EndAni()) { // 最後にいくとtrueを返す
				ResetAction();
				if (m_iType == _ENEMY_13) {
					if (m_bShieldFlag) {
						SetAction(_ACTION_DEFENSE);
					}
				}

			}

			break;

		// The same flinch, with the enemy also pushed back 4 pixels a frame.
		case _ACTION_DAMAGE1_2:
			AddDamageX(4);
			m_iBADAKY = m_iY;
			m_iMoveOrder = 0;
			if (_Damage1Ani.EndAni()) { // 最後にいくとtrueを返す
				ResetAction();
			}
			break;

		// Bounce: the enemy is pushed back 2 pixels a frame until it lands, then lies in NOOPKI.
		case _ACTION_DAMAGE3_2:
			AddDamageX(2);
			m_iMoveOrder = 0;

			m_bJumpFlag = true;
			_Damage3Ani.EndAni();
			if (ProcJY(0.3f)) {
				SetAction(_ACTION_NOOPKI);

			}

			break;
		case _ACTION_DAMAGE3:
			AddDamageX(2);
			m_iMoveOrder = 0;

			m_bJumpFlag = true;
			_Damage3Ani.EndAni();
			if (ProcJY(0.3f)) {
				SetAction(_ACTION_NOOPKI);

			}

			break;

		// First fall of a launch. On landing, five dust effects scatter within a Damage2-sized box
		// centred on the body, a thud plays, and the body bounces through DAMAGE3.
		case _ACTION_DAMAGE2:
			AddDamageX(2);
			m_iMoveOrder = 0;

			m_bJumpFlag = true;
			_Damage2Ani.EndAni();
			if (ProcJY(0.3f)) {
				for (int ii = 0; ii < 5; ii++) {
					int ix = GameValue.GetInstance().GetRandom(_Damage2Ani.GetWidth()) + m_iX
							- _Damage2Ani.GetWidth() / 2;
					int iy = GameValue.GetInstance().GetRandom(_Damage2Ani.GetHeight()) + m_iY
							- _Damage2Ani.GetHeight() / 2;
					EffectManager.GetInstance().AddEffect(Effect._DUST, ix, iy, false, m_iBADAKY);

				}

				SoundManager.getInstance().PlaySound("koong");
				SetAction(_ACTION_DAMAGE3);

			}

			break;
		// DAMAGE2_2 also shakes the screen on landing and bounces through DAMAGE3_2.
		case _ACTION_DAMAGE2_2:
			AddDamageX(2);
			m_iMoveOrder = 0;
			m_bJumpFlag = true;
			_Damage2Ani.EndAni();
			if (ProcJY(0.3f)) {

				for (int ii = 0; ii < 5; ii++) {
					int ix = GameValue.GetInstance().GetRandom(_Damage2Ani.GetWidth()) + m_iX
							- _Damage2Ani.GetWidth() / 2;
					int iy = GameValue.GetInstance().GetRandom(_Damage2Ani.GetHeight()) + m_iY
							- _Damage2Ani.GetHeight() / 2;
					EffectManager.GetInstance().AddEffect(Effect._DUST, ix, iy, false, m_iBADAKY);

				}

				BackGround.GetInstance().InitShake();
				SoundManager.getInstance().PlaySound("koong");
				SetAction(_ACTION_DAMAGE3_2);

			}

			break;

		case _ACTION_DAMAGE2_3:
			AddDamageX(1);
			m_iMoveOrder = 0;
			m_bJumpFlag = true;
			_Damage2Ani.EndAni();
			if (ProcJY(0.3f)) {
				for (int ii = 0; ii < 5; ii++) {
					int ix = GameValue.GetInstance().GetRandom(_Damage2Ani.GetWidth()) + m_iX
							- _Damage2Ani.GetWidth() / 2;
					int iy = GameValue.GetInstance().GetRandom(_Damage2Ani.GetHeight()) + m_iY
							- _Damage2Ani.GetHeight() / 2;
					EffectManager.GetInstance().AddEffect(Effect._DUST, ix, iy, false, m_iBADAKY);

				}

				SoundManager.getInstance().PlaySound("koong");
				SetAction(_ACTION_DAMAGE3);

			}

			break;

		// The thrown body after JAPKI. While flying, it checks items and other enemies with an 80
		// by 40 box around itself and pauses 250 ms when it strikes an enemy. Landing costs 10 HP,
		// shows the gauge, shakes the screen and bounces through DAMAGE3.
		case _ACTION_DAMAGE2_4:
			AddDamageX(3);
			m_iMoveOrder = 0;
			m_bJumpFlag = true;
			_Damage2Ani.EndAni();
			if (ProcJY(0.3f)) {
				m_iHP -= 10;
				m_bHPView = true;
				for (int ii = 0; ii < 5; ii++) {
					int ix = GameValue.GetInstance().GetRandom(_Damage2Ani.GetWidth()) + m_iX
							- _Damage2Ani.GetWidth() / 2;
					int iy = GameValue.GetInstance().GetRandom(_Damage2Ani.GetHeight()) + m_iY
							- _Damage2Ani.GetHeight() / 2;
					EffectManager.GetInstance().AddEffect(Effect._DUST, ix, iy, false, m_iBADAKY);
				}

				BackGround.GetInstance().InitShake();
				SoundManager.getInstance().PlaySound("koong");
				SetAction(_ACTION_DAMAGE3);

			} else {
				// アイテムに当たったか判定
				itemmanager.GetInstance().CheckItem(m_iX - 40, m_iY - 20, m_iX + 40, m_iY + 20, m_iBADAKY);
				//　エネミーとぶつかったか
				if (EnemyManager.GetInstance().CheckEnemyThrow(m_iX - 40, m_iY - 20, m_iX + 40, m_iY + 20, 2, 2, m_bDir)) {
					SetHitTime(250);
				}

			}

			break;

		// Down: holding m_bMoveFlag blocks any choice. When the animation ends, a survivor gets
		// up. Otherwise an enemy still at m_cLife 1 (HP ran out while airborne) reports boss death
		// and screams here, and both 1 and 3 move to the dying state 2.
		case _ACTION_NOOPKI:
			m_bMoveFlag = true;
			m_iMoveOrder = 0;
			m_iBADAKY = m_iY;
			if (_NoopkiAni.EndAni()) {
				if (m_iHP > 0) {
					SetAction(_ACTION_STANDUP);

				} else {
					if (m_cLife == 1) {
						// ボス系は倒したら死亡フラグを立てる
						if (m_iType == _BOSS_01 || m_iType == _BOSS_02 || m_iType == _BOSS_03
								|| m_iType == _BOSS_04 || m_iType == _BOSS_05) {
							EnemyManager.GetInstance().SetDead();
						}

						if (m_iType == _ENEMY_13) {
							SoundManager.getInstance().PlaySound("womanak");
						} else {
							String szText[] = { "u_ak", "u_ak2" };
							SoundManager.getInstance().PlaySound(
									szText[GameValue.GetInstance().GetRandom(2)]);
						}
						m_cLife = 2;
					} else if (m_cLife == 3) {
						m_cLife = 2;
					}
				}
			}
			break;

		// Holds the enemy until the get-up animation ends, then returns it to standing.
		case _ACTION_STANDUP:
			m_bMoveFlag = true;
			m_iMoveOrder = 0;
			m_iBADAKY = m_iY;
			if (_StandUpAni.EndAni()) {
				ResetAction();
			}
			break;

		// Held by the player's special attack. When the animation ends, EnemyManager gets
		// SetDamageFlag(true) (the grab passed false). The body is then offset by GetJX() minus
		// 50, or plus 50 when m_bDir is set, and by GetJY() / 3, and flies on in DAMAGE2_4 with
		// m_fJY 7.
		case _ACTION_JAPKI:
			m_bJumpFlag = true;

			if (_JapkiAni.EndAni()) {
				EnemyManager.GetInstance().SetDamageFlag(true);

				if (!m_bDir) {
					m_iX += _JapkiAni.GetJX() - 50;
				} else {
					m_iX += _JapkiAni.GetJX() + 50;
				}
				m_iY += _JapkiAni.GetJY() / 3;
				SetAction(_ACTION_DAMAGE2_4);
				m_fJY = 7;

			}

			break;

		case _ACTION_DEFENSE:

			// ENEMY_13 sidesteps 2 pixels a frame away from the player while the frame index is
			// below 5, then releases through SetMoveOff. Other types hold still here until the
			// 15-frame move count releases them.
			if (m_iType == _ENEMY_13) {
				if (_DefenseAni.EndAni()) {
					SetMoveOff();
				}

				int iAddX = -2;

				if (_DefenseAni.GetNowAni() < 5) {
					if (!m_bDir) {
						AddXY(iAddX, 0);
					} else {
						AddXY(-iAddX, 0);
					}
				}
			} else {

				m_iBADAKY = m_iY;
				ProcMoveCount();
			}

			break;
		// Leap in progress: 6 pixels forward per frame, and landing resets it. Once the player is
		// inside the depth window and within 25 pixels of its X, it switches to JUMP_ATTACK and
		// keeps its current vertical speed.
		case _ACTION_JUMP_READY:
			_JumpAttackReadyAni.EndAni();
			if (ProcJY(0.3f)) {
				ResetAction();
			}

			AddAttackX(6);
			//待機終了
			if (Player.getInstance().m_iBADAKY > m_iBADAKY - 4 && Player.getInstance().m_iBADAKY < m_iBADAKY + 9) {
				if (Player.getInstance().m_iPX > m_iX - 25 && Player.getInstance().m_iPX < m_iX + 25) {
					SetAction(_ACTION_JUMP_ATTACK);
				}
			}

			break;
		// Keeps the leap's physics and advance, and checks col set 6 on delay-0 ticks until
		// landing.
		case _ACTION_JUMP_ATTACK:
			_JumpAttackAni.doAni();
			if (ProcJY(0.3f)) {
				ResetAction();
			}
			AddAttackX(6);
			if (_JumpAttackAni.GetNowDelay() == 0) {
				CheckPlayer(6, _JumpAttackAni.GetNowAni());
			}
			break;
		}
	}

	void DrawEnemyType(int idir) {
	}

	/**
	 * Draws only on the pass whose iy equals m_iBADAKY >> 4, a 16-pixel depth row: a ground line
	 * of 200 draws on row 12, like any from 192 to 207. The shadow sits on the ground line and the
	 * body at m_iY, so jumps lift the body off its shadow.
	 */
	void DrawEnemy(int iy)
	{

		// 描画しない
		if (m_cLife == 0) {
			return;
		}

		if (iy != (m_iBADAKY >> 4)) {
			return;
		}

		Sprite.GetInstance().PutSprite(m_iX, m_iBADAKY, R.drawable.enemyshadow, 255, false, true, false,
				true);

		// Idle enemies draw the same pose ProcEnemy animates for them.
		if (m_iMove == 0) {
			if (m_iWaitType == 1) {
				_Wait1Ani.DrawSpr(m_iX, m_iY, m_bDir);
			} else if (m_iWaitType == 2) {
				_Wait2Ani.DrawSpr(m_iX, m_iY, m_bDir);
			} else if (m_iWaitType == 3) {
				_Wait3Ani.DrawSpr(m_iX, m_iY, m_bDir);
			} else {
				_StandAni.DrawSpr(m_iX, m_iY, m_bDir);
			}
			return;
		}

		// Dying bodies are forced into the NOOPKI pose and blink on the wall clock. They are
		// hidden for the first 100 ms after m_lFlashTime and shown afterwards, and the mark renews
		// once more than 200 ms have passed.
		if (m_cLife == 2) {
			//瀕死状態のとき

			m_iAction = _ACTION_NOOPKI;

			if (System.currentTimeMillis() - m_lFlashTime < 100) {
				//点滅
				return;
			}

			if (System.currentTimeMillis() - m_lFlashTime > 200) {
				m_lFlashTime = System.currentTimeMillis();
			}

		}

		// アクション別表示
		switch (m_iAction)
		{
		case _ACTION_STAND:
			_StandAni.DrawSpr(m_iX, m_iY, m_bDir);
			break;
		case _ACTION_WALK:
			_WalkAni.DrawSpr(m_iX, m_iY, m_bDir);
			break;
		case _ACTION_ATTACK1:
			_Attack1Ani.DrawSpr(m_iX, m_iY, m_bDir);
			break;
		case _ACTION_ATTACK2:
			_Attack2Ani.DrawSpr(m_iX, m_iY, m_bDir);
			break;
		case _ACTION_ATTACK3:
			_Attack3Ani.DrawSpr(m_iX, m_iY, m_bDir);
			break;
		case _ACTION_ATTACK4:
			_Attack4Ani.DrawSpr(m_iX, m_iY, m_bDir);
			break;
		case _ACTION_DASH_READY:
			_DashReadyAni.DrawSpr(m_iX, m_iY, m_bDir);
			break;

		case _ACTION_DASH:
			_DashAni.DrawSpr(m_iX, m_iY, m_bDir);
			break;

		case _ACTION_NOOPKI:
			_NoopkiAni.DrawSpr(m_iX, m_iY, m_bDir);
			break;

		case _ACTION_STANDUP:
			_StandUpAni.DrawSpr(m_iX, m_iY, m_bDir);
			break;

		// Hit actions share sets: both DAMAGE1 variants draw Damage1, all four DAMAGE2 variants
		// draw Damage2, and both DAMAGE3 variants draw Damage3.
		case _ACTION_DAMAGE1:
		case _ACTION_DAMAGE1_2:
			_Damage1Ani.DrawSpr(m_iX, m_iY, m_bDir);
			break;
		case _ACTION_DAMAGE2:
		case _ACTION_DAMAGE2_2:
		case _ACTION_DAMAGE2_3:
		case _ACTION_DAMAGE2_4:
			_Damage2Ani.DrawSpr(m_iX, m_iY, m_bDir);

			break;

		case _ACTION_DAMAGE3:
		case _ACTION_DAMAGE3_2:
			_Damage3Ani.DrawSpr(m_iX, m_iY, m_bDir);
			break;

		case _ACTION_JAPKI:
			_JapkiAni.DrawSpr(m_iX, m_iY, m_bDir);
			break;

		case _ACTION_DEFENSE:
			_DefenseAni.DrawSpr(m_iX, m_iY, m_bDir);
			break;
		case _ACTION_JUMP_READY:
			_JumpAttackReadyAni.DrawSpr(m_iX, m_iY, m_bDir);
			break;
		case _ACTION_JUMP_ATTACK:
			_JumpAttackAni.DrawSpr(m_iX, m_iY, m_bDir);
			break;

		}

	}

	/**
	 * Applies the player attack box (ix1, iy1)-(ix2, iy2) of type iAttackType with the given
	 * power. A hit needs a state outside bounce and down, HP left, m_bDamageFlag set and the
	 * player's ground line within 10 of this enemy's. Every path returns false, so callers see a
	 * hit only through its effects.
	 */
	boolean CheckCrash(int ix1, int iy1, int ix2, int iy2, int iAttackType, int power)
	{
		if (iAttackType <= 0) {
			return false;
		}

		// Bounce, down and get-up states ignore hits, but the DAMAGE2 group can still be struck in
		// the air here.
		if (m_iAction == _ACTION_DAMAGE3 
				|| m_iAction == _ACTION_DAMAGE3_2
				|| m_iAction == _ACTION_NOOPKI || m_iAction == _ACTION_STANDUP) {
			return false;
		}

		if (m_iType == _ENEMY_13) {
			if (m_iAction == _ACTION_DEFENSE) {
				return false;
			}
		}

		if (m_iHP <= 0)
			return false;

		// The body box is the Stand animation's size, standing on m_iY: with width 40 and height
		// 90 at (100, 200) it spans x 80 to 120 and y 110 to 200.
		int ikx = _StandAni.GetWidth() / 2;
		int iky = _StandAni.GetHeight();

		if (Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2, m_iX - ikx,
				m_iY - iky, m_iX + ikx, m_iY)) {

			if (Player.getInstance().m_iBADAKY < m_iBADAKY + 10
					&& Player.getInstance().m_iBADAKY > m_iBADAKY - 10) {
				if (!m_bDamageFlag)
					return false;
				m_bHPView = true;
				m_iMove = 1;
				// For ENEMY_09 a raised guard stops any type except 6. It plays the defense sound
				// and effect, enters DEFENSE for 15 frames, sets 1 ms of hit stop on both sides,
				// and takes no HP. Other types pass through with no effect from the flag.
				if (m_bShieldFlag) {
					if (iAttackType == 6) {
						//必殺技は打ち破る
					} else {
						if (m_iType == _ENEMY_09) {
							// ガードしたぜ
							SoundManager.getInstance().PlaySound("defense");

							int ix = GameValue.GetInstance().GetRandom(ix2 - ix1) + ix1;
							int iy = GameValue.GetInstance().GetRandom(iy2 - iy1)
									+ iy1;
							EffectManager.GetInstance().AddEffect(Effect._DEFENSE, ix, iy, !m_bDir, 0);
							Player.getInstance().CheckEnemyAfter(true);
							SetAction(_ACTION_DEFENSE);
							SetHitTime(1);
							Player.getInstance().SetHitTime(1);

							return false;
						}
					}

				}

				// ダメージ処理
				m_iHP -= power;
				// Score grows by the damage dealt. The hit also starts the 40-frame countdown,
				// drops any move order and turns the enemy, so knockback runs the way the player
				// faces.
				GameMain.GetInstance().AddScore(power);
				m_iDamageTime = 40;
				m_bDamageFlag = false;

				m_bMoveFlag = false;
				m_bDir = false;
				if (Player.getInstance().m_iDir == Player._Dir_Right) {
					m_bDir = true;
				}

				// Both six-entry tables here are indexed by iAttackType - 1, so attack types must
				// be 1 to 6.
				String szText[] = { "damage1", "damage2", "damage3",
						"damage3", "damage2", "damage1" };
				SoundManager.getInstance().PlaySound(szText[iAttackType - 1]);

				ResetAni();

				// A light hit with 100 ms of hit stop on both sides. A body already airborne is
				// launched again through DAMAGE2.
				if (iAttackType == 1) {
					SetHitTime(100);
					Player.getInstance().SetHitTime(100);

					if (m_bJumpFlag) {
						SetAction(_ACTION_DAMAGE2);
					} else {
						SetAction(_ACTION_DAMAGE1);
					}

				}

				// Types 2 to 4 launch the body through DAMAGE2, DAMAGE2_2 and DAMAGE2_3, with 200
				// or 250 ms of hit stop.
				if (iAttackType == 2) {

					SetHitTime(200);
					Player.getInstance().SetHitTime(200);

					SetAction(_ACTION_DAMAGE2);

				}

				if (iAttackType == 3) {
					SetHitTime(250);
					Player.getInstance().SetHitTime(250);
					SetAction(_ACTION_DAMAGE2_2);
				}

				if (iAttackType == 4) {
					SetHitTime(250);
					Player.getInstance().SetHitTime(250);
					SetAction(_ACTION_DAMAGE2_3);
				}

				// Type 5 is a flinch with pushback, through DAMAGE1_2.
				if (iAttackType == 5) {
					SetHitTime(100);
					Player.getInstance().SetHitTime(100);

					SetAction(_ACTION_DAMAGE1_2);
				}

				// Type 6 is a grab. It moves the enemy onto the player, starts JAPKI, calls
				// SetDamageFlag(false) on EnemyManager and faces the enemy against the player.
				if (iAttackType == 6) {
					SetHitTime(250);
					Player.getInstance().SetHitTime(250);

					// 必殺技: プレイヤーの位置で掴まれる
					m_iX = Player.getInstance().m_iPX;
					m_iY = Player.getInstance().m_iPY;
					SetAction(_ACTION_JAPKI);

					EnemyManager.GetInstance().SetDamageFlag(false);
					m_bDir = false;
					if (Player.getInstance().m_iDir == Player._Dir_Left) {
						m_bDir = true;
					}
				}

				// The impact effect lands at a random point inside the attack box; types 2 to 4
				// use _BIGPAK.
				int ix = GameValue.GetInstance().GetRandom(ix2 - ix1) + ix1;
				int iy = GameValue.GetInstance().GetRandom(iy2 - iy1) + iy1;
				final int ipak[] = { Effect._PAK, Effect._BIGPAK, Effect._BIGPAK, Effect._BIGPAK, Effect._PAK, Effect._PAK };
				EffectManager.GetInstance().AddEffect(ipak[iAttackType - 1], ix, iy, false, 0);

				if (iAttackType != 6) {
					// 星をだす
					for (int ii = 0; ii < 5; ii++) {
						ix = GameValue.GetInstance().GetRandom(
								_StandAni.GetWidth() * 2)
								+ m_iX - _StandAni.GetWidth() / 2;
						iy = GameValue.GetInstance().GetRandom(
								_StandAni.GetHeight() / 2)
								+ m_iY - _StandAni.GetHeight();
						EffectManager.GetInstance().AddEffect(Effect._PAPYUN, ix, iy, false, m_iBADAKY);
					}
				}

				// Player.CheckEnemyAfter gets true only when this enemy was still at m_cLife 1 and
				// survived the hit.
				boolean bJaphiki = true;

				if (m_cLife != 1) {
					bJaphiki = false;
				}

				if (m_iHP <= 0)
					bJaphiki = false;

				Player.getInstance().CheckEnemyAfter(bJaphiki);

			}

		}

		return false;
	}

	/**
	 * Same hit as CheckCrash with four differences: ENEMY_13's DEFENSE does not ignore hits, there
	 * is no guard handling, and every type gets 100 ms of hit stop. It also returns true on a
	 * landed hit and skips Player.CheckEnemyAfter.
	 */
	boolean CheckCrashOne(int ix1, int iy1, int ix2, int iy2, int iAttackType, int power)
	{
		if (iAttackType <= 0) {
			return false;
		}

		if (m_iAction == _ACTION_DAMAGE3 
				|| m_iAction == _ACTION_DAMAGE3_2
				|| m_iAction == _ACTION_NOOPKI || m_iAction == _ACTION_STANDUP) {
			return false;
		}

		if (m_iHP <= 0)
			return false;

		int ikx = _StandAni.GetWidth() / 2;
		int iky = _StandAni.GetHeight();

		if (Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2, m_iX - ikx,
				m_iY - iky, m_iX + ikx, m_iY)) {

			if (Player.getInstance().m_iBADAKY < m_iBADAKY + 10
					&& Player.getInstance().m_iBADAKY > m_iBADAKY - 10) {
				if (!m_bDamageFlag)
					return false;

				// ダメージ処理
				m_iHP -= power;
				GameMain.GetInstance().AddScore(power);
				m_iDamageTime = 40;
				m_bHPView = true;
				m_iMove = 1;
				m_bDamageFlag = false;

				m_bMoveFlag = false;
				m_bDir = false;
				if (Player.getInstance().m_iDir == Player._Dir_Right) {
					m_bDir = true;
				}

				String szText[] = { "damage1", "damage2", "damage3",
						"damage3", "damage2", "damage1" };
				SoundManager.getInstance().PlaySound(szText[iAttackType - 1]);

				ResetAni();

				if (iAttackType == 1) {
					SetHitTime(100);
					Player.getInstance().SetHitTime(100);

					if (m_bJumpFlag) {
						SetAction(_ACTION_DAMAGE2);
					} else {
						SetAction(_ACTION_DAMAGE1);
					}

				}

				if (iAttackType == 2) {
					SetHitTime(100);
					Player.getInstance().SetHitTime(100);
					SetAction(_ACTION_DAMAGE2);
				}

				if (iAttackType == 3) {
					SetHitTime(100);
					Player.getInstance().SetHitTime(100);
					SetAction(_ACTION_DAMAGE2_2);
				}

				if (iAttackType == 4) {
					SetHitTime(100);
					Player.getInstance().SetHitTime(100);
					SetAction(_ACTION_DAMAGE2_3);
				}

				if (iAttackType == 5) {
					SetHitTime(100);
					Player.getInstance().SetHitTime(100);

					SetAction(_ACTION_DAMAGE1_2);
				}

				if (iAttackType == 6) {
					SetHitTime(100);
					Player.getInstance().SetHitTime(100);

					// 必殺技: プレイヤーの位置で掴まれる
					m_iX = Player.getInstance().m_iPX;
					m_iY = Player.getInstance().m_iPY;
					SetAction(_ACTION_JAPKI);

					EnemyManager.GetInstance().SetDamageFlag(false);
					m_bDir = false;
					if (Player.getInstance().m_iDir == Player._Dir_Left) {
						m_bDir = true;
					}
				}

				int ix = GameValue.GetInstance().GetRandom(ix2 - ix1) + ix1;
				int iy = GameValue.GetInstance().GetRandom(iy2 - iy1) + iy1;
				final int ipak[] = { Effect._PAK, Effect._BIGPAK, Effect._BIGPAK, Effect._BIGPAK, Effect._PAK, Effect._PAK };
				EffectManager.GetInstance().AddEffect(ipak[iAttackType - 1], ix, iy, false, 0);

				if (iAttackType != 6) {
					// 星をだす
					for (int ii = 0; ii < 5; ii++) {
						ix = GameValue.GetInstance().GetRandom(
								_StandAni.GetWidth() * 2)
								+ m_iX - _StandAni.GetWidth() / 2;
						iy = GameValue.GetInstance().GetRandom(
								_StandAni.GetHeight() / 2)
								+ m_iY - _StandAni.GetHeight();
						EffectManager.GetInstance().AddEffect(Effect._PAPYUN, ix, iy, false, m_iBADAKY);
					}
				}

				return true;

			}

		}

		return false;
	}

	/**
	 * Hit-stop state. SetHitTime sets m_bHitTime, and ProcHitTime clears it once m_lHitTimeDelay
	 * milliseconds have passed since m_lHitTime.
	 */
	boolean m_bHitTime;
	long	m_lHitTime;
	long	m_lHitTimeDelay;

	/**
	 * Starts or restarts hit stop. A new call replaces any delay already running rather than
	 * adding to it.
	 */
	void SetHitTime(long lDelay) {
		m_bHitTime = true;
		m_lHitTime = System.currentTimeMillis();
		m_lHitTimeDelay = lDelay;
	}

	/**
	 * Returns true while hit stop is active, including the call on which it expires. So even a 1
	 * ms delay skips at least one whole ProcEnemy frame.
	 */
	boolean ProcHitTime() {
		if (!m_bHitTime) {
			return false;
		}
		long lNow = System.currentTimeMillis();
		if ((lNow - m_lHitTime) >= m_lHitTimeDelay) {
			m_bHitTime = false;
		}
		return true;
	}

	/**
	 * Hit from a thrown body. It also ignores the DAMAGE2 group and takes its facing from bDir.
	 * Only attack type 2 launches the enemy, with 250 ms of hit stop; other types just deal
	 * damage. Returns true when the hit lands.
	 */
	boolean CheckCrashThrow(int ix1, int iy1, int ix2, int iy2, int iAttackType, int power, boolean bDir)
	{
		if (iAttackType <= 0) {
			return false;
		}

		if (m_iAction == _ACTION_DAMAGE2 
				|| m_iAction == _ACTION_DAMAGE2_2
				|| m_iAction == _ACTION_DAMAGE2_3
				|| m_iAction == _ACTION_DAMAGE3
				|| m_iAction == _ACTION_DAMAGE3_2
				|| m_iAction == _ACTION_NOOPKI || m_iAction == _ACTION_STANDUP) {
			return false;
		}

		if (m_iHP <= 0)
			return false;

		int ikx = _StandAni.GetWidth() / 2;
		int iky = _StandAni.GetHeight();

		if (Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2, m_iX - ikx,
				m_iY - iky, m_iX + ikx, m_iY)) {

			if (Player.getInstance().m_iBADAKY < m_iBADAKY + 10
					&& Player.getInstance().m_iBADAKY > m_iBADAKY - 10) {
				if (!m_bDamageFlag)
					return false;

				// ダメージ処理
				m_iHP -= power;
				GameMain.GetInstance().AddScore(power);
				m_iDamageTime = 40;
				m_bHPView = true;
				m_iMove = 1;
				m_bDamageFlag = false;

				m_bMoveFlag = false;
				m_bDir = bDir;
				SoundManager.getInstance().PlaySound("throw");

				ResetAni();

				if (iAttackType == 2) {
					SetAction(_ACTION_DAMAGE2);
					SetHitTime(250);
				}

				int ix = GameValue.GetInstance().GetRandom(ix2 - ix1) + ix1;
				int iy = GameValue.GetInstance().GetRandom(iy2 - iy1) + iy1;
				EffectManager.GetInstance().AddEffect(Effect._PAK, ix, iy, false, 0);
				if (iAttackType != 6) {
					// 星をだす
					for (int ii = 0; ii < 5; ii++) {
						ix = GameValue.GetInstance().GetRandom(
								_StandAni.GetWidth() * 2)
								+ m_iX - _StandAni.GetWidth() / 2;
						iy = GameValue.GetInstance().GetRandom(
								_StandAni.GetHeight() / 2)
								+ m_iY - _StandAni.GetHeight();
						EffectManager.GetInstance().AddEffect(Effect._PAPYUN, ix, iy, false, m_iBADAKY);
					}
				}

				return true;

			}

		}

		return false;
	}

	/**
	 * Turns the col entry for set iAni and frame iNowMotion into a world-space box. When facing
	 * the other way, the X range is mirrored and swapped to stay ordered: offsets 10 to 40 at X
	 * 100 give 110 to 140 normally, and 60 to 90 with m_bDir true.
	 */
	void CheckPlayer(int iAni, int iNowMotion) {
		// あたり判定

		int AttackX1;
		int AttackX2;
		int AttackY1;
		int AttackY2;

		if (!m_bDir) {
			AttackX1 = m_iX + m_pCol.GetAX1(iAni, iNowMotion);
			AttackX2 = m_iX + m_pCol.GetAX2(iAni, iNowMotion);
			AttackY1 = m_iY + m_pCol.GetAY1(iAni, iNowMotion);
			AttackY2 = m_iY + m_pCol.GetAY2(iAni, iNowMotion);
		} else {
			AttackX1 = m_iX - m_pCol.GetAX2(iAni, iNowMotion);
			AttackX2 = m_iX - m_pCol.GetAX1(iAni, iNowMotion);
			AttackY1 = m_iY + m_pCol.GetAY1(iAni, iNowMotion);
			AttackY2 = m_iY + m_pCol.GetAY2(iAni, iNowMotion);
		}

		// Items and the player are tested only when this attack value is positive; the value goes
		// to the player as the attack type, along with m_iPower.
		final int Attack = m_pCol.GetATT(iAni, iNowMotion);
		if (Attack > 0) {
			itemmanager.GetInstance().CheckItem(AttackX1, AttackY1, AttackX2, AttackY2, m_iBADAKY);
			Player.getInstance().CheckCrash(AttackX1, AttackY1, AttackX2, AttackY2, m_iBADAKY, m_bDir, Attack,
					m_iPower);

		}

	}

}
