package cn.aldavex.godwars;
import android.graphics.Rect;

import java.util.Vector;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;
import javax.microedition.lcdui.MaskRegion;

public class mainGamePage extends absPage{


	
	public static final int[] CLOUD_POSX;
	
	public static final int[] STRONGHOLD_POSX;
	
	public static final int[] MONSTER_POSY;
	
	public static final int[] LEVEL_LEN;

	public static int gameStatus;
	
	private boolean isNormalBossMode;
	

	private cSprite bgSprite;

	private cSprite uiSprite;
	
	private Image gold_box;
	
	

	private LabelTTF choose_box;
	
	private cSprite objSprite;
	
	private Image menuImage;
	
	// 所有角色
	private cActor vActors[][];

	private boolean isInitOver;

	private MaskRegion  mask_cd[][];

	private cActor enemyCastle;
	
	private cActor myCastle;
	
	private cActor mc;
	
	private int[] cloudPos;
	
	private int curLevel ;
	private int curLevelType ;
	
	private int mcType;
	
	int x;
	
	
   private LabelTTF study_label1;
   private LabelTTF study_label2;
   private LabelTTF study_label3;
   private LabelTTF study_big_label;
   
   private int autoSendTroopsTimes;
   private int hpRestoreCheckTime;
   private int hpRestoreTime;
   private int mcAliveTime;
   private int mask_solider;
   private int mask_skill;
	private int mask_count;
	
	private Rect shortCutTouch;

	private int KillNumTime;
	private int StartTime;
	private cSprite activeUISprite;
	private cSprite[] attEffect;
	private cSprite boxSprite;
	private cSprite[][] buttonIconSprite;
	private int cameraH;
	private int cameraMoveSpeed;
	private int cameraW;
	private int cameraX;
	private int cameraY;
	private int curPopu;
	private int curSendTroopsIndex;
	private int curUsedSkillItemIndex;
	private LabelTTF enemy_cast_hp;
	private int gameRunTime;
	private LabelTTF game_fail;
	private LabelTTF game_fail_notice1;
	private LabelTTF game_fail_notice2;
	private int[][] halo;
	private int hpSendTroopNum;
	private int itemHelpShowTime;
	private int[][] itemSkillButton;
	private int liveNoticeNum;
	private LabelTTF mc_active_time;
	private LabelTTF mc_hp;
	private LabelTTF mc_power;
	private LabelTTF mc_rc;
	private LabelTTF money_label;
	private LabelTTF my_cast_hp;
	private LabelTTF no_money;
	private Image powerMask;
	private int prevEnemyPosyIndex;
	private int prevFriendPosyIndex;
	private long prevSendTroopsTime;
	private LabelTTF reward_exp;
	private LabelTTF reward_money;
	private cSprite skillAnim1;
	private cSprite skillAnim2;
	private cSprite skillName;
	private float[][] soldierButton;
	private cSprite studySprite;
	private int totalKillNum;
	private Vector vAutoSendTroopByHp;
	private Vector vGold;
	private int[] vItemHelp;
	private cSprite[] vSprite;
	private cActor[] vStrongholdActors;
	private int BUTTON_SOLDIER;
	private int BUTTON_SKILL_ITEM;
	private int curShowHelpIndex;


	/**
	 * Builds every resource for the current level. curLevelType, curLevel and mcType must be set
	 * before this runs, because every branch below reads them. isInitOver is set only at the very
	 * end.
	 */
	@Override
	public void init() {
		newAchieve = NONE;
		newSkill = NONE;
		newSoldier = NONE;
		gameFinish = NONE;
		newRewordNotice = NONE;
		newResartRewordNotice = NONE;
		studyOver=NONE;
		gold_box=Image.createImage("godswar_ui_glow.png");
		this.vSprite= null ;
		this.vActors= null ;
		this.vActors= new cActor[2][40] ;
		this.vSprite= new cSprite[50] ;
		this.activeUISprite = new cSprite("65.bsprite");
		
		totalKillNum=0;
		KillNumTime=0;
		gameRunTime=0;
		autoSendTroopsTimes = 0;
		liveNoticeNum=0;
		hpRestoreCheckTime=0;
		hpRestoreTime=0;
		
		// gameStatus is static, so it outlives any one page and is reset here on each entry.
		gameStatus = 0;

		cameraW= 800;
		cameraH = 480;
		cameraX = 0;
		cameraY = 0;
		
		curSendTroopsIndex = 0;
		
		prevEnemyPosyIndex = -1;
		
		prevFriendPosyIndex = -1;
		
		// Seeding with the current engine count makes the first troop-send interval count from
		// page start, not from zero.
		prevSendTroopsTime = cEngine.system_count;
		
		curShowHelpIndex = NONE;
		
		popID = NONE;
		
		curUsedSkillItemIndex = NONE;
		
		itemHelpShowTime =0;
		
		StartTime=20;

		
	
		curPower = 0;
		
		curPopu = 0;
		
		// 武将特技光圈
		halo = new int[2][4];
		// Level types 0 and 4 and the study level share one layout: the same background sprites,
		// two castles, and castle HP labels. Type 3 gets no objSprite, which is why release()
		// null-checks it.
		isNormalBossMode = ( curLevelType == 0
				|| curLevelType == 4
				|| isStudyLevel() );
		if (curLevelType == 0
				|| curLevelType == 4
				|| isStudyLevel()) {

			if (curLevelType == 0) {
				Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_combat.mp3", publicPage.Loop);
			} else if (isStudyLevel()) {
				Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_combat.mp3", publicPage.Loop);
				study_label1 = Image.createLabelTTF("label.ttf");
				study_label2 = Image.createLabelTTF("label.ttf");
				study_label3 = Image.createLabelTTF("label.ttf");
				study_big_label = Image.createLabelTTF("label.ttf");
				study_label1.setTextSize(23);
				study_label2.setTextSize(23);
				study_label3.setTextSize(23);
				study_big_label.setTextSize(28);
			} else if (curLevelType == 4) {
				Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_combat.mp3", publicPage.Loop);
			}
			bgSprite = new cSprite("59.bsprite");
			objSprite = new cSprite("62.bsprite");
		} else 
			if ( curLevelType == 1){
			Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_battle.mp3", publicPage.Loop);
			bgSprite = new cSprite("60.bsprite");
			objSprite = new cSprite("63.bsprite");
		} else if ( curLevelType == 3 ) {
			Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_battle.mp3", publicPage.Loop);
			bgSprite = new cSprite("61.bsprite");
		}
		initReactiveSkillValue();
		
		// 自己魔神
		createActor(mcType,50,MONSTER_POSY[1],2);
		// mc must be set by this point. It is read below for the castle camp choice and for the HP
		// captions.
		updateActorBehavior(mc,0);
		// 按钮图标
		uiSprite = new cSprite("64.bsprite");


		initButton();

		initEquip();

			// One row of cooldown masks for soldier buttons and one for skill items, 8 slots each.
			// The button index i must stay below 8.
			mask_cd = new MaskRegion[mask_count][];
			mask_cd[mask_solider] = new MaskRegion[8];
			mask_cd[mask_skill] = new MaskRegion[8];
			float cdW;
			for (int i = 0; i < soldierButton.length; i++) {
				int x;
				// Soldier buttons sit in two groups 73 px apart. For example, i=0 is at 170, i=4
				// at 462, and i=5 jumps to 580.
				if (i > 4) {
					x = (i - 5) * 73 + 580;
				} else {
					x = i * 73 + 170;
				}
				if (soldierButton[i][0] != NONE) {
					// The mask ratio is the max cooldown over 15. A cooldown of 30 gives cdW 2.0.
					cdW = getMaxCd(BUTTON_SOLDIER, i) / 15f;
					mask_cd[mask_solider][i] = new MaskRegion(
							Image.createImage("godswar_ui_iconld.png"),
							x + 35, 415, 70, 70, cdW);
				}
				if (itemSkillButton[i][0] != NONE) {
					// Skill items use their own x: i=0 is at 168, i=1 at 241, and i=2 restarts at
					// 361. The mask is drawn at x+35, the centre of the 70 px icon.
					if (i <= 1) {
						x = i * 73 + 168;
					} else {
						x = (i - 2) * 73 + 361;
					}
					cdW = getMaxCd(BUTTON_SKILL_ITEM, i) / 15f;
					mask_cd[mask_skill][i] = new MaskRegion(
							Image.createImage("godswar_ui_iconld.png"),
							x + 35, 415, 70, 70, cdW);
				}
			}
			powerMask = Image.createImage("godswar_ui_iconld2.png");

			initTouchAreas();
			
			shortCutTouch = new Rect(522, 323, 621, 359);
		// Reward levels and type 3 build no HP-based auto-send list, so hpSendTroopNum keeps its
		// earlier value there.
		if( isRewardLevel() == false )
		{
			if ( curLevelType!=3)
			{
				vAutoSendTroopByHp = sortSendTroopByHpIndex();
				hpSendTroopNum=vAutoSendTroopByHp.size();
			}				

		}

		if( isRewardLevel() == false )
			cameraMoveSpeed = LEVEL_LEN [ curLevel ] / 5 ;
		
		// The start positions are copied so that moving clouds leaves the static table untouched.
		cloudPos = new int[2];
		cloudPos[0] = CLOUD_POSX[0];
		cloudPos[1] = CLOUD_POSX[1];

		// 基地
		if ( isNormalBossMode 
				){
			// The castle type ids swap with mc's camp. Camp 0 gets type 32 at x=100 and type 33 at
			// the far end, 100 px short of the level length; any other camp gets the reverse.
			if ( mc.camp == 0 ){
				createActor(33,LEVEL_LEN [ curLevel ] - 100,0,1);
				createActor(32,100,0,2);
			}else{
				createActor(32,LEVEL_LEN [ curLevel] - 100,0,1);
				createActor(33,100,0,2);
			}
		}else 
			if ( curLevelType == 3) {
			// One stronghold is created per entry of STRONGHOLD_POSX, one pixel above the ground
			// row MONSTER_POSY[1].
			int num = STRONGHOLD_POSX.length;
			vStrongholdActors = null;
			vStrongholdActors = new cActor[num];
			for( int i = 0 ; i < num ; i++)
			{
				createActor( 34,STRONGHOLD_POSX[i], MONSTER_POSY[1]-1, 2);
			}
			
		}
		// Reward levels replace the background music chosen above.
		if( isRewardLevel() )
		{
			Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_water.mp3", publicPage.Loop);
			Cocos2dxSound.getInstance().preloadEffect("hero_stone_hit.ogg");
			Cocos2dxSound.getInstance().preloadEffect("hero_reward2.ogg");
			createActor(35,430,MONSTER_POSY[1] ,1);
			vGold = new Vector();
		} else if ( isStudyLevel() )
		{
			selectSprite = new cSprite(66);
			studySprite = new cSprite(79);
			studyStep = 0;
			cameraMoveSpeed = LEVEL_LEN [ curLevel ] /15/3;
		}

		mcAliveTime=NONE;
	
		/** 武将技 **/
		if( CurCamp == 0 )
		{
			skillName = new cSprite( 81  );
			skillAnim1 = new cSprite( 49 );
			skillAnim2 = new cSprite( 50 );
		}else{
			skillName = new cSprite( 80  );
			skillAnim1 = new cSprite( 51 );
			skillAnim2 = new cSprite( 52  );
		}

		attEffect = new cSprite[ 3 ];
		for( int i = 0 ;i < 3;i++){
			attEffect[i] = new cSprite( 53 + i );
		}
		// 声音
		Cocos2dxSound.getInstance().setmLeftVolume(0.5f);
		Cocos2dxSound.getInstance().setmRightVolume(0.5f);
		Cocos2dxSound.getInstance().preloadEffect( "hero_button1.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_button2.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_battle_start.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_stone_hit.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_heal.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_revival.ogg" );//复活声
		Cocos2dxSound.getInstance().preloadEffect( "hero_hammer_attack.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_cross.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_wowa.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_win.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_death.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_fail.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_tips.ogg" );
		
		Cocos2dxSound.getInstance().preloadEffect( "hero_hammer.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_sword.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_bow.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_dog.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_magic.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_gun.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_catapult.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_liquid.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_bomb.ogg" );
		
		mc_active_time=Image.createLabelTTF("label.ttf");
		mc_active_time.setCaption(""+mcAliveTime);
		
		reward_exp=Image.createLabelTTF("label.ttf");	
		reward_money=Image.createLabelTTF("label.ttf");	
		game_fail=Image.createLabelTTF("label.ttf");	
		game_fail_notice1=Image.createLabelTTF("label.ttf");	
		game_fail_notice2=Image.createLabelTTF("label.ttf");	
		reward_exp=Image.createLabelTTF("label.ttf");	
		money_label=Image.createLabelTTF("label.ttf");		
		no_money=Image.createLabelTTF("label.ttf");	
		mc_hp  = Image.createLabelTTF("label.ttf");
		my_cast_hp  = Image.createLabelTTF("label.ttf");
		mc_power  = Image.createLabelTTF("label.ttf");
		mc_rc  = Image.createLabelTTF("label.ttf");
		enemy_cast_hp  = Image.createLabelTTF("label.ttf");
		my_cast_hp.setTextSize(15);
		mc_hp.setTextSize(15);
		mc_power.setTextSize(15);
		mc_rc.setTextSize(15);
		enemy_cast_hp.setTextSize(15);
		
		// Captions start full, showing max over max.
		mc_hp.setCaption( getActorMaxHp(mc) + "/" + getActorMaxHp(mc) );
		
		mc_power.setCaption( curPower + "/" + getMaxPower() );
		

		mc_rc.setCaption( "0/" + getMaxPopu() );
		
		// Level types 1, 2 and 3 have no castle HP shown, so the own-side label shows mc's HP
		// instead. The other types read myCastle and enemyCastle, which must exist by now.
		if( curLevelType == 1 ||
			curLevelType == 3 ||
			curLevelType == 2 
		)
		{
			my_cast_hp.setCaption( getActorMaxHp(mc) + "/" + getActorMaxHp(mc) );	
		}else{
			my_cast_hp.setCaption( getActorMaxHp(myCastle) + "/" + getActorMaxHp(myCastle) );	
			enemy_cast_hp.setCaption( getActorMaxHp(enemyCastle)+ "/" +getActorMaxHp(enemyCastle) );
		}
		publicPage.initPopLabel();
		// Paired with setFpsLimited(false) in release().
		cEngine.setFpsLimited(true);
		this.vItemHelp = new int[6];
		
		isInitOver = true ;
	}


	/**
	 * Frees what init() created. uiSprite is recycled without a null check, so this must only run
	 * after init(). Actor arrays are dropped, not recycled.
	 */
	@Override
	public void release() {
		if(powerMask!= null)
			powerMask.recycle();
		powerMask=null;
		if( menuImage != null )
		{
			menuImage.recycle();
		menuImage=null;	
		}
		
		if(gold_box !=null )
		gold_box.recycle();
		gold_box=null;
		cEngine.setFpsLimited(false);
		if( mask_cd != null )
		{
			// Entries are nulled after recycling so a second pass does not recycle them again.
			for(int i=0;i<mask_cd.length;i++){
				if( mask_cd[i] != null ){
					for(int j=0;j<mask_cd[i].length;j++)
					if( mask_cd[i][j] != null )
					{
						mask_cd[i][j].recycle();
						mask_cd[i][j] = null;
					}
				}
			}		
		}
		if( study_label1 != null )
		{
			study_label1.recycle();
		}
		if( study_label2 != null )
		{
			study_label2.recycle();
		}
		if( study_label3 != null )
		{
			study_label3.recycle();
		}
		if( study_big_label != null )
		{
			study_big_label.recycle();
		}
		if( mc_hp != null )
		{
			mc_hp.recycle();
		}
		if( mc_power != null )
		{
			mc_power.recycle();
		}
		if( mc_rc != null )
		{
			mc_rc.recycle();
		}
		if( enemy_cast_hp != null )
		{
			enemy_cast_hp.recycle();
		}
		if( my_cast_hp != null )
		{
			my_cast_hp.recycle();
		}
		if( mc_active_time != null )
		{
			mc_active_time.recycle();
		}
		if( reward_money != null )
		{
			reward_money.recycle();
		}		
		if( choose_box != null )
		{
			choose_box .recycle();
		}
		if( reward_exp != null )
		{
			reward_exp.recycle();
		}
		if( money_label != null )
		{
			money_label.recycle();
		}		
		if( game_fail != null )
		{
			game_fail.recycle();
		}
		if( game_fail_notice1 != null )
		{
			game_fail_notice1.recycle();
		}
		if( game_fail_notice2 != null )
		{
			game_fail_notice2.recycle();
		}		
		if( no_money != null )
		{
			no_money.recycle();
		}
		
		Cocos2dxSound.getInstance().resumeAllEffects();
		publicPage.relessPoplabel();
		uiSprite.recycle();
		if( bgSprite != null )
		 bgSprite.recycle();
		if( objSprite != null )
		 objSprite.recycle();
		
		if( vSprite != null )
		{
			for(int i=0;i<vSprite.length;i++){
				if( vSprite[i] != null ) vSprite[i].recycle();
			}
		}
		

		
		if( buttonIconSprite != null )
		{
			for(int i=0;i<buttonIconSprite.length;i++){
				if( buttonIconSprite[i] != null )
				{
					for(int j=0;j<buttonIconSprite[i].length;j++)
						if 	( buttonIconSprite[i][j] != null )
					buttonIconSprite[i][j].recycle();
				}
			}
		}
		
		uiSprite = null;
		bgSprite  = null;
		objSprite = null;
		this.vActors = null;
		this.vSprite = null;
		this.buttonIconSprite = null;
		this.vAutoSendTroopByHp = null;
		this.activeUISprite = null;
		if( this.rewardBg != null)
		rewardBg.recycle();
		rewardBg= null;
		boxSprite = null;
		this.vGold = null;
		this.selectSprite = null;
		this.skillName = null;
		this.skillAnim1 = null;
		this.skillAnim2 = null; 
		this.vItemHelp = null;
	}


	private int studyStep;
	private Image rewardBg;
	private int curPower;
	private int curPopu2Unused;
}
