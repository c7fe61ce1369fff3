package cn.aldavex.godwars;
import android.graphics.Rect;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;

public class mainGamePage extends absPage
{
    // button
    private float[][] soldierButton;
    private int[][] itemSkillButton;
    private int buttonSatus;
    private int BUTTON_SOLDIER;
    private int BUTTON_SKILL_ITEM;
    private int BUTTON_NUM;
    private int BUTTON_STUDY;
    private int BUTTON_POP;
    private int BUTTON_BOX;
    public Rect[][] touchAreas;
    public int[] touchType;
    // animate
    private cSprite[][] buttonIconSprite;
    private cActor[][] vActors;
    private cActor mc;
    // ui
    private LabelTTF mc_hp;
    private LabelTTF mc_power;
    private LabelTTF mc_rc;
    private LabelTTF my_cast_hp;
    private Image menuImage;
    // time
    private float dt;
    private long mLastTime;
    private int gameRunTime;
    private int StartTime;
    private int failedTime;
    private int VictoryTime;
    private int liveModeTime;
    private int liveNoticeNum;
    private int boxShowTime;
    private int BOX_SHOW_TIME;
    // skill
    private int skillAttackPower;
    private int skillHp;
    private int skillCD;
    private int skillAttackSpeed;
    private int skillMoveSpeed;
    private int skillDefencePower;
    // equip
    private int equipSoldierCD;
    private int equipPower;
    private int equipSkillCD;
    private int equipPopu;
    // other
    private int curPower;
    private int curLevel;
    private int curLevelType;
    private int[] vItemHelp;
    private int curShowHelpIndex;
    private int HELP_UNACTIVED;
    private int HELP_ACTIVE;
    private int shutPressButtunStatus;
    int x;
    int y;
    // camera
    private int cameraFocus;
    private int cameraX;
    private int cameraMoveStep;
    private int cameraMoveSpeed;
    private boolean isCameraMoveOver;
    private boolean isInitOver;
    private boolean isUIDrawed;
    private boolean isCasting;
    private int itemHelpShowTime;
    private boolean changeRelifeIcon;
    // start mode
    private int studyStep;
    public static boolean isStudyOver;
    // data tables
    public static final int[][] SHOP_DATA;
    public static final short[][] SKILL_DATA;
    public static final int[] LEVEL_LEN;
    public static int gameStatus;
    public static final int[] MONSTER_POSY;

    @Override
    public void update()
    {
        long curTime = System.currentTimeMillis();
        // Frame time is in seconds and capped at 0.1 so a stall or resume moves actors by at most
        // one tenth of a second; a 250 ms gap still yields dt = 0.1.
        dt = (curTime - mLastTime) / 1000.0F;
        if (dt > 0.1F) dt = 0.1F;
        mLastTime = curTime;
        publicPage.CountFPS++;
        //
        updateKeypress();
        // The camera follows mc only while mc.actorFlag is nonzero, the tutorial is over and no
        // pop is open. Otherwise it just plays out pending manual steps of 10 pixels each.
        if (mc.actorFlag == 0 || !isStudyOver || absPage.popID != NONE)
        {
            if (cameraMoveStep > 0)
            {
                cameraFocus += 10;
                cameraMoveStep--;
            } else if (cameraMoveStep < 0)
            {
                cameraFocus -= 10;
                cameraMoveStep++;
            }
        } else updateCamera(mc.getX());
        // do something
        if (gameStatus == 0)
        {
            // build hero and monster
            updateAutoSendTroops();
            // item & skill
            updateItemSkill();
            // s_t cd
            updateCD();
            // halo
            updateHalo();
            // actor
            updateActor();
            // other
            updatePowerIncrease();
            updateHpIncrease();
            updateLiveMode();
            updateLittleGold();
            updateItemHelp();
            updateLiveModeNotice();
            // update alpha
            updateAlpha();
            // game time
            if (StartTime == 0)
            {
                ++gameRunTime;
            }
            //
            if (curLevelType == 1 || curLevelType == 3)
                my_cast_hp.setCaption(mc.hp + "/" + getActorMaxHp(mc));
            mc_power.setCaption(curPower + "/" + getMaxPower());
            mc_hp.setCaption(mc.hp + "/" + getActorMaxHp(mc));
            mc_rc.setCaption(getCurPopu() + "/" + getMaxPopu());
        }
        updateSound();
        // other
        if (gameStatus == 2 && failedTime == 0)
            callPopMsg(4);
        else if (gameStatus == 3 && VictoryTime == 0)
        {
            // Status 4 is set before the branch so this victory handling runs on one frame only,
            // since update is called every frame.
            gameStatus = 4;
            if (isStudyLevel())
            {
                cEngine.transPage(4, 1);
            } else if (curLevelType == 2)
            {
                publicPage.callPop(8);
            } else
            {
                callPopMsg(13);
                boxShowTime = BOX_SHOW_TIME;
            }
        }
    }

    @Override
    public void paint(Graphics g)
    {
        if (isInitOver)
        {
            // scene
            paintScene(g);
            // actors
            paintActors(g, vActors);
            // item button helpful
            paintItemHelp(g);
            // UI
            paintUI(g);
            //
            paintStudy(g);
            // relife animate
            paintRelife(g);
            //
            paintCast(g);
            // menu button
            g.drawImage(menuImage, 750 + 4, 103 + 4, 3);
            // pop
            if (absPage.popID != NONE)
            {
                // The dim layer is drawn after the UI but before the pop, so only the pop stays at
                // full brightness.
                g.setColor(0, 0, 0, 150);
                g.fillRect(0, 0, 800, 480);
            }
            // pop
            paintPop(g);
            // FPS
            publicPage.paintFPS(g);
        }
    }

    private void initEquip()
    {
        for (int i = 0; i < 4; i++)
        {
            final int equipLevel = cEngine.saveData.equipLevel[CurCamp][i];
            if (equipLevel > 0)
            {
                switch (i)
                {
                    case 0:
                        // Each equipment slot has its own block of SHOP_DATA rows, starting at 7,
                        // 10, 13 and 16, and level 1 maps to the block's first row. Slot 2 at
                        // level 3 reads row 15.
                        equipPower = SHOP_DATA[equipLevel + 7 - 1][0];
                        break;
                    case 1:
                        equipSoldierCD = SHOP_DATA[equipLevel + 10 - 1][0];
                        break;
                    case 2:
                        equipSkillCD = SHOP_DATA[equipLevel + 13 - 1][0];
                        break;
                    case 3:
                        equipPopu = SHOP_DATA[equipLevel + 16 - 1][0];
                        break;
                }
            }
        }
    }

    private void initButtonIconSprite()
    {
        buttonIconSprite = null;
        // The BUTTON_SOLDIER and BUTTON_SKILL_ITEM values index this array, so both must be below
        // BUTTON_NUM.
        buttonIconSprite = new cSprite[BUTTON_NUM][8];
        //
        int type;
        for (int i = 0; i < 8; i++)
        {
            // Soldier types 15 and above use sprite files offset by 68, so type 24 loads
            // "92.bsprite".
            type = (int) soldierButton[i][0];
            if (type != -1 && type >= 15)
                buttonIconSprite[BUTTON_SOLDIER][i] = new cSprite("" + (type + 83 - 15) + ".bsprite");
        }
        //
        if (mc.camp == 0)
        {
            buttonIconSprite[BUTTON_SKILL_ITEM][0] = new cSprite(128);
            buttonIconSprite[BUTTON_SKILL_ITEM][1] = new cSprite(129);
        }
        //
        for (int i = 0; i < 6; i++)
        {
            // Slot 6 (i == 4) starts with sprite 116 instead of 126. updateRelife swaps slots 2
            // and 6 while mc is dead.
            if (i == 4)
            {
                buttonIconSprite[BUTTON_SKILL_ITEM][i + 2] = new cSprite(116);
            } else
            {
                buttonIconSprite[BUTTON_SKILL_ITEM][i + 2] = new cSprite(i + 122);
            }
        }
    }


    private void initButton()
    {
        // soldier & skill
        soldierButton = new float[8][2];
        // Only the first five soldier slots come from save data. Slots 5 to 7 are fixed per camp
        // below.
        for (int i = 0; i < 5; i++)
            soldierButton[i][0] = (float) cEngine.saveData.soldierTypeButton[CurCamp][i];
        //
        itemSkillButton = new int[8][3];
        if (mc.camp == 0)
        {
            itemSkillButton[0][0] = 0;
            itemSkillButton[1][0] = 1;
            soldierButton[5][0] = 24.0F;
            soldierButton[6][0] = 25.0F;
            soldierButton[7][0] = 26.0F;
        } else
        {
            itemSkillButton[0][0] = 6;
            itemSkillButton[1][0] = 7;
            soldierButton[5][0] = 9.0F;
            soldierButton[6][0] = 10.0F;
            soldierButton[7][0] = 11.0F;
        }
        // Slots 2 to 7 hold items 0 to 5 for both camps. Only slots 0 and 1 carry camp-specific
        // skills.
        for (int i = 0; i < 6; i++) itemSkillButton[i + 2][0] = i + 0;
        // animate
        initButtonIconSprite();
    }

    private void initTouchAreas()
    {
        final int SOLDIER_COUNT = 8;
        touchType = new int[]
                {
                        BUTTON_SOLDIER, BUTTON_SKILL_ITEM, BUTTON_NUM, BUTTON_STUDY, BUTTON_POP, BUTTON_BOX
                };
        // Rows are indexed by the BUTTON_* values, so each must be less than touchType.length.
        // Each row holds up to 8 areas.
        touchAreas = new Rect[touchType.length][SOLDIER_COUNT];
        // study ok
        final int[][] studyTouch =
                {
                        {349, 235, 100, 36},
                        {332, 236, 100, 36},
                        {297, 96, 100, 36},
                        {341, 236, 100, 36},
                        {573, 370, 82, 82},
                };
        // Tables give {x, y, width, height}, and Rect takes right and bottom edges: {349, 235,
        // 100, 36} becomes 349, 235, 449, 271.
        for (int i = 0; i < studyTouch.length; i++)
            touchAreas[BUTTON_STUDY][i] =
                    new Rect(studyTouch[i][0], studyTouch[i][1], studyTouch[i][0] + studyTouch[i][2], studyTouch[i][1] + studyTouch[i][3]);
        //
        final int[][] popTouch =
                {
                        {217, 200, 198, 46},
                        {217, 262, 198, 46},
                        {217, 324, 198, 46},
                        {148, 325, 102, 36},
                        {270, 325, 102, 36},
                        {393, 325, 102, 36},
                };
        for (int i = 0; i < popTouch.length; i++)
            touchAreas[BUTTON_POP][i] =
                    new Rect(popTouch[i][0], popTouch[i][1], popTouch[i][0] + popTouch[i][2], popTouch[i][1] + popTouch[i][3]);
        // menu
        final int
                menuTouch[][] =
                {
                        {0, 350, 128, 128},
                        {734, 87, 41, 40}
                };
        menuImage = Image.createImage("godswar_icon_menu.png");
        // The second menu area {734, 87, 41, 40} is centred near 754, 107, the point where paint
        // draws the menu image centred with anchor 3.
        for (int i = 0; i < menuTouch.length; i++)
            touchAreas[BUTTON_NUM][i] =
                    new Rect(menuTouch[i][0], menuTouch[i][1], menuTouch[i][0] + menuTouch[i][2], menuTouch[i][1] + menuTouch[i][3]);
    }

    private void initReactiveSkillValue()
    {
        int start, end;
        // Camp 0 owns skills 0 to 5 and camp 1 owns 6 to 11. Indexes 0, 1, 6 and 7 fall through to
        // the default and give no passive bonus here.
        if (CurCamp == 0)
        {
            start = 0;
            end = 6;
        } else
        {
            start = 6;
            end = 12;
        }
        int value;
        // passive skill bonuses of the current camp
        for (int i = start; i < end; i++)
        {
            if (cEngine.saveData.skillLevel[i] > 0)
            {
                // Value grows linearly with level: base at level 1, plus one step per extra level.
                // Level 3 gives base + 2 * step.
                value = SKILL_DATA[i][0] + (cEngine.saveData.skillLevel[i] - 1) * SKILL_DATA[i][1];
                switch (i)
                {
                    case 2:
                        skillDefencePower = value;
                        break;
                    case 3:
                    case 8:
                        skillAttackPower = value;
                        break;
                    case 4:
                        skillHp = value;
                        break;
                    case 5:
                    case 10:
                        skillAttackSpeed = value;
                        break;
                    case 9:
                        skillCD = value;
                        break;
                    case 11:
                        skillMoveSpeed = value;
                        break;
                    default:
                        break;
                }
            }
        }
    }


    private void updateSound()
    {
        cEngine.sound_play(0, -1, false);
    }

    private void updateLiveModeNotice()
    {
        if (StartTime == 0)
        {
            // Fires every 900 ticks of gameRunTime, at most five times; each notice lasts 36
            // ticks. It is checked before gameRunTime is incremented, so tick 0 also counts.
            if (gameRunTime % (30 * 15 * 2) == 0 && liveNoticeNum < 5)
            {
                liveNoticeNum++;
                liveModeTime = 36;
            }
        }
    }

    private void updateItemHelp()
    {
        if (isStudyLevel()) return;
        // hp, power and relife items
        if (vItemHelp[1] == HELP_ACTIVE)
        {
            // HP help uses hysteresis in integer math: it turns on below 30% and off above 50%.
            // With a max of 200 it appears under 60 hp and clears over 100.
            if (mc.hp * 2 > getActorMaxHp(mc))
                vItemHelp[1] = HELP_UNACTIVED;
        } else if (mc.hp * 10 < getActorMaxHp(mc) * 3 && mc.hp > 0)
            vItemHelp[1] = HELP_ACTIVE;
        if (vItemHelp[2] == HELP_ACTIVE && curPower * 10 > getMaxPower() * 3)
            vItemHelp[2] = HELP_UNACTIVED;
        if (vItemHelp[0] == HELP_ACTIVE && mc.hp > 0)
            vItemHelp[0] = HELP_UNACTIVED;
        // soldier button
        if (vItemHelp[3] == HELP_ACTIVE && getCurMaxCd() < 5 * 30)
            vItemHelp[3] = HELP_UNACTIVED;
        // skill item
        int soldierNum = getFriendNum();
        if (vItemHelp[4] == HELP_ACTIVE || vItemHelp[5] == HELP_ACTIVE)
        {
            if (soldierNum < 5)
            {
                if (itemSkillButton[2][1] <= 0) vItemHelp[4] = HELP_UNACTIVED;
                if (itemSkillButton[3][1] <= 0) vItemHelp[5] = HELP_UNACTIVED;
            }
        }
        //
        if (itemHelpShowTime > 0)
        {
            itemHelpShowTime--;
            if (itemHelpShowTime == 0)
            {
                // When the display time runs out, every pending help is dropped, not just the one
                // shown.
                for (int i = 0; i < 6; i++)
                    if (vItemHelp[i] == HELP_ACTIVE)
                        vItemHelp[i] = HELP_UNACTIVED;
            }
        }
        // show
        for (int i = 0; i < 6; i++)
            if (vItemHelp[i] == HELP_ACTIVE)
            {
                if (i != curShowHelpIndex && itemHelpShowTime == 0)
                {
                    itemHelpShowTime = 45;
                    curShowHelpIndex = i;
                }
                // Only the first active help is shown, so lower indexes take priority; a new one
                // replaces the current one only after its 45-tick display ends.
                return;
            }
    }

    private void updateRelife()
    {
        if (mc.hp <= 0)
        {
            buttonIconSprite[BUTTON_SKILL_ITEM][6] = new cSprite(126);
            buttonIconSprite[BUTTON_SKILL_ITEM][2] = new cSprite(115);
        } else
        {
            buttonIconSprite[BUTTON_SKILL_ITEM][2] = new cSprite(122);
            buttonIconSprite[BUTTON_SKILL_ITEM][6] = new cSprite(116);
        }
        // Asks paintRelife to draw both swapped icons on the next frame. Relife help is skipped
        // for level type 1.
        changeRelifeIcon = true;
        if (curLevelType != 1) vItemHelp[0] = HELP_ACTIVE;
    }

    private void paintRelife(Graphics g)
    {
        if (changeRelifeIcon)
        {
            if (buttonSatus == BUTTON_SKILL_ITEM)
            {
                final int y = 437;
                int x = 504;
                buttonIconSprite[BUTTON_SKILL_ITEM][6].drawFrame(0, x, y, g, false, false);
                x = 245 + 27;
                buttonIconSprite[BUTTON_SKILL_ITEM][2].drawFrame(0, x, y, g, false, false);
            }
            // Cleared even when the skill bar is hidden, so the icons are drawn only when that bar
            // is next redrawn in full.
            changeRelifeIcon = false;
        }
    }

    private void updateKeypress()
    {
        // Order matters: an open pop takes input first, then the start countdown blocks
        // everything, then the tutorial, then casting.
        if (updatePopTouch()) return;
        if (StartTime > 0) return;
        if (updateStudy()) return;
        if (isCasting) return;
        // mc control
        if (cEngine.isKeyPressed(8))
        {
            if (mc.hp > 0)
            {
                if (isMcControlable())
                {
                    // Pressing against the current walking direction stops mc first. A second
                    // press turns and walks.
                    if (mc.direct == 2 && mc.behavior == 1)
                    {
                        updateActorBehavior(mc, 0);
                    } else
                    {
                        mc.direct = 1;
                        updateActorBehavior(mc, 1);
                    }
                }
            } else
            {
                // While mc is dead, left and right pan the camera by 10 steps of 10 pixels.
                // Resetting only when the count is not already running that way keeps a held key
                // panning continuously, and an opposite key reverses at once.
                if (cameraMoveStep >= 0) cameraMoveStep = -10;
            }
        } else if (cEngine.isKeyHeld(8) && mc.hp <= 0)
        {
            if (cameraMoveStep >= 0) cameraMoveStep = -10;
        } else if (cEngine.isKeyPressed(16))
        {
            if (mc.hp > 0)
            {
                if (isMcControlable())
                {
                    if (mc.direct == 1 && mc.behavior == 1)
                    {
                        updateActorBehavior(mc, 0);
                    } else
                    {
                        // Walking right does not start while an enemy is already in range.
                        if (!isFoundEnemy(mc, mc.enemyActor))
                        {
                            mc.direct = 2;
                            updateActorBehavior(mc, 1);
                        }
                    }
                }
            } else
            {
                if (cameraMoveStep <= 0) cameraMoveStep = 10;
            }
        } else if (cEngine.isKeyHeld(16) && mc.hp <= 0)
        {
            if (cameraMoveStep <= 0) cameraMoveStep = 10;
        } else if (cEngine.isKeyPressed(2) || cEngine.isKeyPressed(4))
        {
            buttonSatus = buttonSatus == BUTTON_SOLDIER ? BUTTON_SKILL_ITEM : BUTTON_SOLDIER;
            // Switching bars forces a full redraw of the button UI.
            isUIDrawed = false;
        } else if ((cEngine.isKeyHeld(131072)))
        {
            publicPage.callPop(6);
            gameStatus = 1;
        } else if (cEngine.isKeyPressed(65536))
        {
            dealPressNum9();
        } else  // for button
        {
            int index = -1;
            //
            if (cEngine.isKeyPressed(256))
                index = 0;
            else if (cEngine.isKeyPressed(512))
                index = 1;
            else if (cEngine.isKeyPressed(1024))
                index = 2;
            else if (cEngine.isKeyPressed(2048))
                index = 3;
            else if (cEngine.isKeyPressed(4096))
                index = 4;
            else if (cEngine.isKeyPressed(8192))
                index = 5;
            else if (cEngine.isKeyPressed(16384))
                index = 6;
            else if (cEngine.isKeyPressed(32768))
                index = 7;
            // Keys 256 to 32768 map to button slots 0 to 7. The same slot is a troop send or a
            // skill/item use, depending on the visible bar.
            if (index != -1)
            {
                shutPressButtunStatus = NONE;
                if (buttonSatus == BUTTON_SOLDIER)
                    dealManualSendT(index);
                else
                    dealSkillItem(index);
            }
        }
    }

    private boolean updateStudy()
    {
        // Returns true for every frame of an unfinished tutorial, which swallows all other input.
        // Steps not advanced here are moved on by game events.
        if (!isStudyLevel() || isStudyOver) return false;
        switch (studyStep)
        {
            case 1: // action at first time
                // Set on every frame so the world stays frozen until the first prompt is
                // confirmed.
                gameStatus = 1;
                if (cEngine.isKeyPressed(32))
                    studyStep = 2;
                break;
            case 2: // camera move to the end
                if (!isCameraMoveOver)
                {
                    // The screen is 800 wide, so the rightmost camera position is the level length
                    // minus 800, and it is clamped there.
                    if (cameraX < LEVEL_LEN[curLevel] - 800)
                        cameraX += cameraMoveSpeed;
                    else
                    {
                        cameraX = LEVEL_LEN[curLevel] - 800;
                        isCameraMoveOver = true;
                    }
                } else if (cEngine.isKeyPressed(32))
                {
                    studyStep = 3;
                    isCameraMoveOver = false;
                }
                break;
            case 3: // camera move to the left
                if (!isCameraMoveOver)
                {
                    if (cameraX > 0)
                        cameraX -= cameraMoveSpeed;
                    else
                    {
                        cameraX = 0;
                        isCameraMoveOver = true;
                    }
                } else if (cEngine.isKeyPressed(16))
                {
                    gameStatus = 0;
                    mc.direct = 2;
                    updateActorBehavior(mc, 1);
                    // create monster
                    createEnemy(0);
                }
                break;
            case 4:
                if (cEngine.isKeyPressed(32))
                    gameStatus = 0;
                break;
            case 5: // introduce Behavior
                if (cEngine.isKeyPressed(8))
                {
                    gameStatus = 0;
                    mc.direct = 1;
                    updateActorBehavior(mc, 1);
                }
                break;
            case 6: // build Behavior
                if (cEngine.isKeyPressed(256))
                {
                    gameStatus = 0;
                    dealManualSendT(0);
                }
                break;
            case 7: // explain enemy
                if (cEngine.isKeyPressed(16))
                {
                    gameStatus = 0;
                    mc.direct = 2;
                    updateActorBehavior(mc, 1);
                    // Four tutorial enemies spawn just past the right screen edge; the fourth
                    // shares the third lane.
                    createActor(9, 800, MONSTER_POSY[0], 1);
                    createActor(9, 801, MONSTER_POSY[1], 1);
                    createActor(9, 802, MONSTER_POSY[2], 1);
                    createActor(9, 803, MONSTER_POSY[2], 1);
                }
                break;
            case 8: // show game face, to cast
                if (cEngine.isKeyPressed(2) || cEngine.isKeyPressed(4))
                {
                    studyStep++;
                    buttonSatus = BUTTON_SKILL_ITEM;
                }
                break;
            case 9: // cast
                if (cEngine.isKeyPressed(256))
                {
                    dealCast(0);
                }
                break;
            case 10: // show the final
                if (cEngine.isKeyPressed(32))
                {
                    // Clearing the step and setting isStudyOver lets updateKeypress and the camera
                    // return to normal play.
                    studyStep = NONE;
                    gameStatus = 0;
                    isStudyOver = true;
                }
                break;
        }
        return true;
    }
}
