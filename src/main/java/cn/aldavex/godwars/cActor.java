/*
 * Holds one game object's position, speed, facing, combat fields and debuffs, and drives its
 * sprite animation and collision boxes. Each animation is read from the sprite's AnimFrame table,
 * where an entry gives a sprite frame index in column 0 and how many ticks that frame is held in
 * column 1. setAnimation picks the animation, and each drawAnimation call draws the current frame
 * and then advances it through nextFrame. The frame index chosen there is what the contact-box
 * getters and isCollidedTo read, mirroring box offsets when the actor is flipped or faces left.
 * Events are kept one at a time by priority until releaseEvent clears them, and debuffs live in a
 * fixed table counted down by updateDebuff.
 */
package cn.aldavex.godwars;

import javax.microedition.lcdui.Graphics;

public class cActor implements Constants, levelCfg
{
	public int actorIndex;

	public int actorType;//type of the sprite object used by this actor

	private int x;
	private int y;

	/**
	 * Copy of x and y taken by buffXY; setX and setY do not change it.
	 */
	private int xbuff;
	private int ybuff;

	public int camp;

	private int speedX;
	private int speedY;

	public int hp;
	public int direct;
	public int damage;

	public int enemyHp;
	public int hpShowTime;
	public int bulletMoveDis;

	private cSprite sprite;
	public int actorFlag;//some boolean data describe the status of this actor

	private int receivedEvent; //when this actor receives a event, this var will become non-zero
	private int receivedEvent_param;

	public static final int ANI_STOPED = 0;
	public static final int ANI_PAUSED = 1;
	public static final int ANI_STARTED = 2;

	/**
	 * One of ANI_STOPED, ANI_PAUSED or ANI_STARTED; only ANI_STARTED lets nextFrame advance.
	 */
	private int animState;

	public int currentAFrame; //current pAnimFrameIndx
	private int currentAnim; //current pAnimIndex
	private int currentFrameIndex; //current frame in sprite array

	/**
	 * Zero means the animation stops on its last frame, LOOP_INFINITE repeats it forever, and a
	 * positive value counts the restarts still to come.
	 */
	private int loopCount; //how many rounds left
	public static final int LOOP_INFINITE = -1;

	private int palIndex;
	/**
	 * Stays null in this class; it is only passed on to sprite.drawFrame together with palIndex.
	 */
	protected short[] currentMapping;
	/**
	 * Rectangle returned by the last sprite.drawFrame in drawAnimation, or by sprite.getFrameRect
	 * when setAnimation switches animation.
	 */
	private int[] frameRect;
	
	/**
	 * Ticks the current animation frame has been held; nextFrame moves to the next frame once this
	 * reaches the frame's hold time minus one.
	 */
	private int	FrameCount;

	public cActor(cSprite spr, int type)
	{
		actorType = type;
		animState = ANI_STOPED;
		currentAFrame = 0;
		currentAnim = 0;
		currentFrameIndex = 0;
		loopCount = 0;
		palIndex = 0;
		currentMapping = null;
		frameRect = new int[RECT_COUNT];
		sprite = spr;
		actorFlag = ACTORFLAGS_UPDATEDANDDRAWED;
		// Each slot starts as all zeros, so its type reads as DEBUFF_NONE and addDebuff treats it
		// as free.
		debuffData = new int[DEBUFF_MAX_NUM][DEBUFF_INDEX_COUNT];
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public void setX( int absoluteX )
	{
		x = absoluteX;
	}

	public void setY( int absoluteY )
	{
		y = absoluteY;
	}

	public void buffXY()
	{
		xbuff = x;
		ybuff = y;
	}

	public int getXbuff()
	{
		return xbuff;
	}

	public int getYbuff()
	{
		return ybuff;
	}

	public void setSpeed( int spdX, int spdY )
	{
		speedX = spdX;
		speedY = spdY;
	}

	public void setSpeedX( int speed )
	{
		speedX = speed;
	}

	public void setSpeedY( int speed )
	{
		speedY = speed;
	}

	public int getSpeedX( )
	{
		return speedX;
	}

	public int getSpeedY( )
	{
		return speedY;
	}

	/**
	 * Draws any sprite frame at the actor's position without touching animation state; x is
	 * mirrored when the FLIPX flag is set or the actor faces left, and the camera origin is
	 * subtracted to get screen coordinates.
	 */
	public void drawFrame(Graphics g, int fIndex, int camX, int camY)
	{
		if( sprite != null ){
			boolean reverseX = (cEngine.testFlag(actorFlag, ACTORFLAGS_FLIPX) || (direct == DIRECTION_LEFT));
			boolean reverseY = cEngine.testFlag(actorFlag, ACTORFLAGS_FLIPY);
			int drawX = getX( ) - camX;
			int drawY = getY( ) - camY;

			sprite.drawFrame(fIndex, drawX, drawY, g, reverseX, reverseY);
		}
	}

	public static final int BEHAVIOR_STAND = 0;
	public static final int BEHAVIOR_MOVE = 1;
	public static final int BEHAVIOR_ATTACK = 2;
	public static final int BEHAVIOR_HURT = 3;
	public static final int BEHAVIOR_DEAD = 4;
	public int behavior;
	
	public cActor	enemyActor;
	public int		attackInterval;

	/**
	 * Draws the current frame of the animation.
	 * @param animPaused - when true the current frame is kept instead of advancing
	 */
	public void drawAnimation(Graphics g, int camX, int camY, int camW, int camH, boolean animPaused) 
	{
		// While animDelay is positive, each call only counts it down and draws nothing, so the
		// animation first appears animDelay calls later.
		if( animDelay > 0 ){
			animDelay --;
			return;
		}
		if( sprite != null ) {
			boolean reverseX = (cEngine.testFlag(actorFlag, ACTORFLAGS_FLIPX) || (direct == DIRECTION_LEFT));
			boolean reverseY = cEngine.testFlag(actorFlag, ACTORFLAGS_FLIPY);
			int drawX = getX( ) - camX;
			int drawY = getY( ) - camY;

			// The frame is looked up again here so the drawn index matches currentAnim and
			// currentAFrame even if the public currentAFrame was changed directly.
			currentFrameIndex = sprite.AnimFrame[currentAnim][currentAFrame][0];
			frameRect = sprite.drawFrame(currentFrameIndex, drawX, drawY, g, reverseX, reverseY, palIndex, currentMapping);
			
			// Advancing after drawing means the frame drawn in this call is the one that was
			// current on entry; a paused call also leaves FrameCount unchanged.
			if (!animPaused)
				nextFrame();

		}
	}

	/**
	 * Same as the six-argument version with animPaused false, so the animation advances after each
	 * draw.
	 */
	public void drawAnimation(Graphics g, int camX, int camY, int camW, int camH)
	{
		drawAnimation(g, camX, camY, camW, camH, false);
	}

	/**
	 * Advances by one tick, and only in ANI_STARTED. With a hold time of 3, FrameCount goes from 0
	 * to 1 and then to 2 on the first two calls, and the third call resets it and moves on, so the
	 * frame lasts three calls. A hold time of 0 or 1 moves on every call.
	 */
	public void nextFrame()
	{
		if(ANI_STARTED == animState)
		{
			if (FrameCount < sprite.AnimFrame[currentAnim][currentAFrame][1] - 1){
				FrameCount ++;
			} else{
				FrameCount = 0;
					
				if (currentAFrame < sprite.AnimFrame[currentAnim].length - 1)//no frameLoop mode switch to next frame in this animation
				{
					currentAFrame++;
					currentFrameIndex = sprite.AnimFrame[currentAnim][currentAFrame][0];
				}
				else//end of currentAnim
				{
					// After the last frame's hold time, a loopCount of 0 stops the animation there
					// with FrameCount 0, which is the state isAnimEnded tests for.
					if (loopCount == 0)//no need to loop this currentAnim anymore
					{
						animState = ANI_STOPED;
					}
					else
					{
						// A negative loopCount such as LOOP_INFINITE is never decremented, so the
						// animation restarts forever.
						if (loopCount > 0)
							loopCount--;
						restartAnimation( );//switch to the first frame of this animation
					}
				}
			}
		}
	}

	public cSprite getSprite( )
	{
		return sprite;
	}

	public void setSprite( cSprite spr )
	{
		sprite = spr;
	}

	public void setPalIndex( int index )
	{
		palIndex = index;
	}

	//frames to wait before the animation is drawn
	public int animDelay;

	/**
	 * Rewinds currentAnim to its first frame and starts it, keeping loopCount; the sprite must be
	 * non-null.
	 */
	public void restartAnimation( )
	{
		FrameCount = 0;
		animState = ANI_STARTED;
		currentAFrame = 0;
		currentFrameIndex = sprite.AnimFrame[currentAnim][currentAFrame][0];
	}

	/**
	 * Starts Animation from its first frame.
	 */
	public void setAnimation(int Animation, int Loop)
	{
		setAnimation(ANI_STARTED, 0, Animation, Loop);
	}

	/**
	 *
	 * @param AnimState
	 * @param AFrame  start frame; negative selects the last frame, past the end selects the first
	 * @param Animation
	 * @param Loop  when Loop is set to 0 animation will not be looped, when set to Actor.LOOP_INFINITE, animation will be looped endlessly, other value will be the loop count specified
	 */
	public void setAnimation(int AnimState, int AFrame, int Animation, int Loop)
	{
		// Nothing is reset when the same animation in the same state is requested, so calling this
		// every tick keeps the animation running instead of restarting it.
		if( currentAnim != Animation || animState != AnimState){
			FrameCount = 0;
			animState = (byte)AnimState;
			currentAnim = (byte)Animation;
			if (AFrame < 0)
				currentAFrame = (byte)(sprite.AnimFrame[currentAnim].length - 1);
			else if (AFrame > sprite.AnimFrame[currentAnim].length - 1)
				currentAFrame = 0;
			else
				currentAFrame = (byte)AFrame;

			currentFrameIndex = sprite.AnimFrame[currentAnim][currentAFrame][0];

			// Loop counts total plays: Loop 3 gives loopCount 2, which is the first play plus two
			// restarts by nextFrame. The values 0 and LOOP_INFINITE are kept as they are.
			loopCount = Loop > 0 ? Loop - 1 : Loop;

			// frameRect is refreshed here, unflipped, before anything is drawn.
			frameRect = sprite.getFrameRect(currentFrameIndex, false, false);
		}
	}

	public void pauseAnimation( )
	{
		animState = ANI_PAUSED;
	}

	public void resumeAnimation( )
	{
		animState = ANI_STARTED;
	}

	public int getcurrentAnim( )
	{
		return currentAnim;
	}

	public int getCurrentAFrame( )
	{
		return currentAFrame;
	}

	public int getCurrentFrame( )
	{
		return currentFrameIndex;
	}

	public void setLoop(int loop)
	{
		loopCount = loop;
	}

	public boolean isAnimPaused( )
	{
		return animState == ANI_PAUSED;
	}

	public boolean isAnimStoped( )
	{
		return animState == ANI_STOPED;
	}

	/**
	 * True once nextFrame has stopped a non-looping animation on its last frame. isLastFrame drops
	 * the state check, so it is also true during the first tick of the last frame while the
	 * animation is still running.
	 */
	public boolean isAnimEnded( )
	{
		return ( currentAFrame == sprite.AnimFrame[ currentAnim ].length - 1 && FrameCount == 0 && animState == ANI_STOPED );
	}

	public boolean isLastFrame( )
	{
		return ( currentAFrame == sprite.AnimFrame[ currentAnim ].length - 1 && FrameCount == 0 );
	}

	public int[] getFrameRect( )
	{
		return frameRect;
	}

	/**
	 * Zero when the sprite has no box table; otherwise the count comes from the sprite.
	 */
	public int getMaxColBoxNum()
	{
		if(sprite == null || sprite.contactBox == null || sprite.contactBox.length == 0)
		{
			return 0;
		}

		return sprite.getMaxColBoxNum();
	}

	public short[][] getCurrentColBoxes( )
	{
		// Returns null when there is no box table, the frame has no boxes or the frame index is
		// out of range; otherwise a new array per call.
		if(sprite == null || sprite.contactBox == null || sprite.contactBox.length == 0 || currentFrameIndex < 0 || currentFrameIndex >= sprite.contactBox.length
				|| sprite.contactBox[currentFrameIndex] == null)
		{
			return null;
		}

		int boxCount = sprite.contactBox[currentFrameIndex].length;
		short[][] result = new short[boxCount][ 4 ];

		boolean	reverseX = cEngine.testFlag(actorFlag, ACTORFLAGS_FLIPX) || (direct == DIRECTION_LEFT);
		boolean	reverseY = cEngine.testFlag(actorFlag, ACTORFLAGS_FLIPY);

		for (int i = 0; i < result.length; i++)
		{
			short originX = sprite.contactBox[currentFrameIndex][ i ][ 0 ];
			short originY = sprite.contactBox[currentFrameIndex][ i ][ 1 ];
			short originW = sprite.contactBox[currentFrameIndex][ i ][ 2 ];
			short originH = sprite.contactBox[currentFrameIndex][ i ][ 3 ];

			// Flipping mirrors a box about the actor origin. A box at x 4 with width 10 spans 4 to
			// 14 and becomes x -14, spanning -14 to -4; width and height are kept.
			result[ i ][ 0 ] = (short ) ( reverseX ? - ( originX + originW ) : originX );
			result[ i ][ 1 ] = (short ) ( reverseY ? - ( originY + originH ) : originY );
			result[ i ][ 2 ] = originW;
			result[ i ][ 3 ] = originH;
		}

		return result;
	}

	/**
	 * Counts the boxes of the current sprite frame, or 0 when the sprite, the box table or that
	 * frame's entry is null.
	 */
	public int getCurrentContactBoxAmount( )
	{
		return sprite != null && sprite.contactBox != null && sprite.contactBox[currentFrameIndex] != null ? sprite.contactBox[currentFrameIndex].length : 0;
	}

	/**
	 * Uses the same flip rule as getCurrentColBoxes for a single box, and returns 0 for a missing
	 * sprite, frame or box number.
	 */
	public int getCurrentContactX( int rect_no )
	{
		if(sprite == null || sprite.contactBox == null || sprite.contactBox.length == 0 || currentFrameIndex < 0 || currentFrameIndex >= sprite.contactBox.length
				|| sprite.contactBox[currentFrameIndex] == null || rect_no < 0 || rect_no >= sprite.contactBox[currentFrameIndex].length)
		{
			return 0;
		}

		boolean reverseX = cEngine.testFlag(actorFlag, ACTORFLAGS_FLIPX) || (direct == DIRECTION_LEFT);
		int returnValue = sprite.contactBox[currentFrameIndex][ rect_no ][ 0 ];
		if( reverseX )
			return -( returnValue + sprite.contactBox[currentFrameIndex][ rect_no ][ 2 ] );//clip.width
		else
			return returnValue;
	}

	/**
	 * Mirrors only on the FLIPY flag; facing left does not affect y.
	 */
	public int getCurrentContactY( int rect_no )
	{
		if(sprite == null || sprite.contactBox == null || sprite.contactBox.length == 0 || currentFrameIndex < 0 || currentFrameIndex >= sprite.contactBox.length
				|| sprite.contactBox[currentFrameIndex] == null || rect_no < 0 || rect_no >= sprite.contactBox[currentFrameIndex].length )
		{
			return 0;
		}

		boolean reverseY = cEngine.testFlag( actorFlag, ACTORFLAGS_FLIPY );
		int returnValue = sprite.contactBox[currentFrameIndex][ rect_no ][ 1 ];
		if( reverseY )
			return -( returnValue + sprite.contactBox[ currentFrameIndex ][ rect_no ][ 3 ] );//clip.height
		else
			return returnValue;
	}

	public int getCurrentContactW( int rect_no )
	{
		if(sprite == null || sprite.contactBox == null || sprite.contactBox.length == 0 || currentFrameIndex < 0 || currentFrameIndex >= sprite.contactBox.length
				|| sprite.contactBox[currentFrameIndex] == null || rect_no < 0 || rect_no >= sprite.contactBox[ currentFrameIndex ].length)
		{
			return 0;
		}
		return sprite.contactBox[ currentFrameIndex ][ rect_no ][ 2 ];
	}

	public int getCurrentContactH( int rect_no )
	{
		if(sprite == null || sprite.contactBox == null || sprite.contactBox.length == 0 || currentFrameIndex < 0 || currentFrameIndex >= sprite.contactBox.length
				|| sprite.contactBox[currentFrameIndex] == null || rect_no < 0 || rect_no >= sprite.contactBox[ currentFrameIndex ].length)
		{
			return 0;
		}
		return sprite.contactBox[ currentFrameIndex ][ rect_no ][ 3 ];
	}

	/**
	 * Like getCurrentContactBoxAmount, but for any animation frame, finding the sprite frame
	 * through AnimFrame column 0.
	 */
	public int getContactBoxAmount( int anim, int aframe )
	{
		return sprite != null && sprite.contactBox != null && sprite.contactBox[ sprite.AnimFrame[anim][aframe][0] ] != null ? sprite.contactBox[ sprite.AnimFrame[anim][aframe][0] ].length : 0;
	}

	/**
	 * Reads a box for the given animation frame instead of the current one, with the same
	 * mirroring for FLIPX or facing left.
	 */
	public int getContactBoxX( int anim, int aframe, int rect_no )
	{
		int frameID = sprite.AnimFrame[anim][aframe][0];

		if(sprite == null || sprite.contactBox == null || sprite.contactBox.length == 0 || frameID < 0 || frameID >= sprite.contactBox.length
				|| sprite.contactBox[frameID] == null || rect_no < 0 || rect_no >= sprite.contactBox[ frameID ].length)
		{
			return 0;
		}

		boolean reverseX = cEngine.testFlag(actorFlag, ACTORFLAGS_FLIPX) || (direct == DIRECTION_LEFT);
		int returnValue = sprite.contactBox[ frameID ][ rect_no ][ 0 ];
		if( reverseX )
			return -( returnValue + sprite.contactBox[ frameID ][ rect_no ][ 2 ] );//clip.width
		else
			return returnValue;
	}

	public int getContactBoxY( int anim, int aframe, int rect_no )
	{
		int frameID = sprite.AnimFrame[anim][aframe][0];
		if(sprite == null || sprite.contactBox == null || sprite.contactBox.length == 0 || frameID < 0 || frameID >= sprite.contactBox.length
				|| sprite.contactBox[frameID] == null || rect_no < 0 || rect_no >= sprite.contactBox[ frameID ].length )
		{
			return 0;
		}

		boolean reverseY = cEngine.testFlag( actorFlag, ACTORFLAGS_FLIPY );
		int returnValue = sprite.contactBox[ frameID ][ rect_no ][ 1 ];
		if( reverseY )
			return -( returnValue + sprite.contactBox[ frameID ][ rect_no ][ 3 ] );//clip.height
		else
			return returnValue;
	}

	public int getContactBoxW( int anim, int aframe, int rect_no )
	{
		int frameID = sprite.AnimFrame[anim][aframe][0];

		if(sprite == null || sprite.contactBox == null || sprite.contactBox.length == 0 || frameID < 0 || frameID >= sprite.contactBox.length
				|| sprite.contactBox[frameID] == null || rect_no < 0 || rect_no >= sprite.contactBox[ frameID ].length )
		{
			return 0;
		}
		return sprite.contactBox[ frameID ][ rect_no ][ 2 ];
	}

	public int getContactBoxH( int anim, int aframe, int rect_no )
	{
		int frameID = sprite.AnimFrame[anim][aframe][0];

		if(sprite == null || sprite.contactBox == null || sprite.contactBox.length == 0 || frameID < 0 || frameID >= sprite.contactBox.length
				|| sprite.contactBox[frameID] == null || rect_no < 0 || rect_no >= sprite.contactBox[ frameID ].length )
		{
			return 0;
		}
		return sprite.contactBox[ frameID ][ rect_no ][ 3 ];
	}

	/**
	 * Sum of each frame's hold time, which is the number of nextFrame ticks in one play; hold
	 * times 2, 3 and 1 give 6.
	 */
	public int getAnimDuration(int anim)
	{
		int timeCount = 0;
		for (int i = 0; i < sprite.AnimFrame[anim].length; i ++){
			timeCount += sprite.AnimFrame[anim][i][1];
		}
		return timeCount;
	}


	/**
	 * check if the given contact box of this actor overlaps the given contact box of the "other" actor
	 */
	public boolean isCollidedTo(int myRectID, cActor other, int hisRectID)
	{
		// Both boxes come from each actor's current frame and are placed in world space by adding
		// the actor's position to the possibly mirrored offset. An invalid box number gives a
		// zero-sized box at the actor's position.
		int selfX = getX( ) + getCurrentContactX( myRectID );
		int selfY = getY( ) + getCurrentContactY( myRectID );
		int selfW = getCurrentContactW( myRectID );
		int selfH = getCurrentContactH( myRectID );

		int otherX = other.getX( ) + other.getCurrentContactX( hisRectID );
		int otherY = other.getY( ) + other.getCurrentContactY( hisRectID );
		int otherW = other.getCurrentContactW( hisRectID );
		int otherH = other.getCurrentContactH( hisRectID );
		if(GraphicsUtil.rect_over_rect( selfX, selfY, selfW, selfH, otherX, otherY, otherW, otherH ) == true ){
			return true;
		}
		return false;
	}

	/**
	 * Bits from 10 upward hold the event's priority level, so MAKEME_HURT is level 1 and
	 * MAKEME_DIE is level 2. A new event replaces the stored one only when its level is higher:
	 * DIE overrides a pending HURT, a second HURT is ignored, and values below 1024 are never
	 * stored.
	 */
	public void sendEvent( int want_me_do_what, int param )
	{
		int origEventLevel = ( receivedEvent >> 10 ) & 0x7FFFFF;
		int newEventLevel = ( want_me_do_what >> 10 ) & 0x7FFFFF;

		if( newEventLevel > origEventLevel )
		{
			receivedEvent = want_me_do_what;
			receivedEvent_param = param;
		}
	}

	/**
	 * Clears the stored event, so the next event with any level above 0 is accepted.
	 */
	public void releaseEvent( )
	{
		receivedEvent = 0;
		receivedEvent_param = 0;
	}

	public int getReceivedEvent( )
	{
		return receivedEvent;
	}

	public int getReceivedEventParam( )
	{
		return receivedEvent_param;
	}

	/**
	 * Returns anim for every direction except DIRECTION_RIGHT, which gets anim + 1, so each
	 * right-facing animation is expected right after its left-facing one. The direct parameter
	 * hides the field of the same name.
	 */
	public int actor_getRealAnimForAnimLeft( int anim, int direct )
	{
		switch( direct )
		{
		default:
			break;
		case DIRECTION_RIGHT:
			anim ++;
			break;
		}
		return anim;
	}
	
	public static final int MAKEME_NOTHING = 0;
	public static final int MAKEME_HURT = 1024;
	public static final int MAKEME_DIE = 2048;
	
	//debuff
	public static final int DEBUFF_INDEX_TYPE = 0;
	public static final int DEBUFF_INDEX_VALUE = 1;
	public static final int DEBUFF_INDEX_TIME = 2;
	public static final int DEBUFF_INDEX_COUNT = 3;
	
	public static final int DEBUFF_NONE = 0;
	public static final int DEBUFF_ATTACK_SLOW = 1;
	public static final int DEBUFF_MOVE_SLOW = 2;
	public static final int DEBUFF_DIZZY = 3;
	public static final int DEBUFF_MAX_NUM = 4;
	public int[][] debuffData;
	
	/**
	 * Fills the first free slot. When all DEBUFF_MAX_NUM slots are in use the new debuff is
	 * dropped, and the same type can occupy several slots.
	 */
	public void addDebuff(int type, int value, int time){
		for (int i = 0; i < DEBUFF_MAX_NUM; i ++){
			if (debuffData[i][DEBUFF_INDEX_TYPE] == DEBUFF_NONE){
				debuffData[i][DEBUFF_INDEX_TYPE] = type;
				debuffData[i][DEBUFF_INDEX_VALUE] = value;
				debuffData[i][DEBUFF_INDEX_TIME] = time;
				break;
			}
		}
	}
	
	/**
	 * Returns the value of the first slot holding that type, or 0 when none holds it.
	 */
	public int getDebuffValue(int type){
		int value = 0;
		for (int i = 0; i < DEBUFF_MAX_NUM; i ++){
			if (debuffData[i][DEBUFF_INDEX_TYPE] == type){
				value = debuffData[i][DEBUFF_INDEX_VALUE];
				break;
			}
		}
		return value;
	}
	
	/**
	 * Each call counts active slots down: a slot with time 2 goes to 1, then to 0, and is freed on
	 * the third call, so it stays active for time + 1 calls. A freed slot keeps its old value and
	 * time until addDebuff reuses it.
	 */
	public void updateDebuff(){
		for (int i = 0; i < DEBUFF_MAX_NUM; i ++){
			if (debuffData[i][DEBUFF_INDEX_TYPE] != DEBUFF_NONE){
				if (debuffData[i][DEBUFF_INDEX_TIME] > 0){
					debuffData[i][DEBUFF_INDEX_TIME] --;
				}else{
					debuffData[i][DEBUFF_INDEX_TYPE] = DEBUFF_NONE;
				}
			}
		}
	}
}
