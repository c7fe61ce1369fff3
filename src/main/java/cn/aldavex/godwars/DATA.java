/*
 * Declares, as int constants, the numeric ids of a sprite-based asset set, grouped by the prefixes
 * SPRITE_, FRAME_ and ANIM_. The SPRITE_ values give each sprite one id from 0 to 137. Each FRAME_
 * or ANIM_ group is named after one sprite and numbers its entries from 0 within that sprite, so
 * the same small number recurs in many groups. A FRAME_ or ANIM_ value therefore picks out an
 * entry only once the matching SPRITE_ id has chosen the sprite. No code runs and no state is kept
 * here; SPRITECOUNT equals the number of distinct SPRITE_ ids.
 */
package cn.aldavex.godwars;

/**
 * Only constant fields are declared, so a class implementing this interface gains no methods; it
 * can use every name below unqualified, while other code writes DATA.NAME. The public static final
 * modifiers repeat what Java already gives every interface field. Each initializer is a literal,
 * so each field is a compile-time constant that the compiler copies into the classes that read it.
 * After a value changes, those classes need recompiling too, or they keep the old number.
 */
public interface DATA {
	/**
	 * Animation indices for the BATMAN01 sprite, whose SPRITE_ id is 0. Every group from BATMAN01
	 * to BATMAN24 and from BOSS01 to BOSS06 repeats the same four slots: STAND 0, WALK 1, ATTACK
	 * 2, DIE 3. An index chosen for one unit therefore means the same slot for any other; WALK is
	 * 1 for BATMAN13 as it is for BATMAN01. The order of declaration inside a group has no effect,
	 * only the literal values count.
	 */
	public static final int ANIM_GODSWAR_ART_BATMAN01_BATMAN01_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN01_BATMAN01_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN01_BATMAN01_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN01_BATMAN01_STAND = 0;
	/**
	 * A sprite name ending in B carries a single animation, named with the _B suffix, at index 0.
	 * Twelve such groups appear: BATMAN02B, 05B, 06B, 11B, 14B, 16B, 17B, 18B and 20B, BOSS02B,
	 * BOSS05B and HERO01B. Each has its own SPRITE_ id between 36 and 47 and a single FRAME_ entry
	 * at 0. Each is declared next to the four-animation group of the same base name but does not
	 * share its sprite id.
	 */
	public static final int ANIM_GODSWAR_ART_BATMAN02B_BATMAN02_B = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN02_BATMAN02_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN02_BATMAN02_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN02_BATMAN02_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN02_BATMAN02_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN03_BATMAN03_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN03_BATMAN03_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN03_BATMAN03_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN03_BATMAN03_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN04_BATMAN04_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN04_BATMAN04_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN04_BATMAN04_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN04_BATMAN04_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN05B_BATMAN05_B = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN05_BATMAN05_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN05_BATMAN05_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN05_BATMAN05_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN05_BATMAN05_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN06B_BATMAN06_B = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN06_BATMAN06_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN06_BATMAN06_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN06_BATMAN06_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN06_BATMAN06_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN07_BATMAN07_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN07_BATMAN07_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN07_BATMAN07_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN07_BATMAN07_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN08_BATMAN08_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN08_BATMAN08_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN08_BATMAN08_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN08_BATMAN08_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN09_BATMAN09_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN09_BATMAN09_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN09_BATMAN09_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN09_BATMAN09_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN10_BATMAN10_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN10_BATMAN10_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN10_BATMAN10_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN10_BATMAN10_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN11B_BATMAN11_B = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN11_BATMAN11_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN11_BATMAN11_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN11_BATMAN11_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN11_BATMAN11_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN12_BATMAN12_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN12_BATMAN12_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN12_BATMAN12_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN12_BATMAN12_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN13_BATMAN13_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN13_BATMAN13_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN13_BATMAN13_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN13_BATMAN13_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN14B_BATMAN14_B = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN14_BATMAN14_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN14_BATMAN14_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN14_BATMAN14_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN14_BATMAN14_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN15_BATMAN15_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN15_BATMAN15_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN15_BATMAN15_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN15_BATMAN15_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN16B_BATMAN16_B = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN16_BATMAN16_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN16_BATMAN16_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN16_BATMAN16_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN16_BATMAN16_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN17B_BATMAN17_B = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN17_BATMAN17_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN17_BATMAN17_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN17_BATMAN17_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN17_BATMAN17_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN18B_BATMAN18_B = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN18_BATMAN18_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN18_BATMAN18_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN18_BATMAN18_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN18_BATMAN18_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN19_BATMAN19_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN19_BATMAN19_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN19_BATMAN19_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN19_BATMAN19_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN20B_BATMAN20_B = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN20_BATMAN20_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN20_BATMAN20_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN20_BATMAN20_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN20_BATMAN20_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN21_BATMAN21_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN21_BATMAN21_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN21_BATMAN21_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN21_BATMAN21_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN22_BATMAN22_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN22_BATMAN22_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN22_BATMAN22_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN22_BATMAN22_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN23_BATMAN23_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN23_BATMAN23_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN23_BATMAN23_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN23_BATMAN23_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BATMAN24_BATMAN24_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BATMAN24_BATMAN24_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BATMAN24_BATMAN24_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BATMAN24_BATMAN24_STAND = 0;
	/**
	 * Boss groups use the same STAND, WALK, ATTACK, DIE numbering as the BATMAN groups, so ATTACK
	 * = 2 means the same slot for a boss as for a regular unit. Their sprite ids are not
	 * contiguous: BOSS01 to BOSS03 take 12 to 14, and BOSS04 to BOSS06 take 27 to 29.
	 */
	public static final int ANIM_GODSWAR_ART_BOSS01_BOSS01_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BOSS01_BOSS01_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BOSS01_BOSS01_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BOSS01_BOSS01_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BOSS02B_BOSS02_B = 0;
	public static final int ANIM_GODSWAR_ART_BOSS02_BOSS02_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BOSS02_BOSS02_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BOSS02_BOSS02_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BOSS02_BOSS02_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BOSS03_BOSS03_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BOSS03_BOSS03_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BOSS03_BOSS03_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BOSS03_BOSS03_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BOSS04_BOSS04_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BOSS04_BOSS04_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BOSS04_BOSS04_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BOSS04_BOSS04_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BOSS05B_BOSS05_B = 0;
	public static final int ANIM_GODSWAR_ART_BOSS05_BOSS05_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BOSS05_BOSS05_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BOSS05_BOSS05_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BOSS05_BOSS05_STAND = 0;
	public static final int ANIM_GODSWAR_ART_BOSS06_BOSS06_DIE = 3;
	public static final int ANIM_GODSWAR_ART_BOSS06_BOSS06_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_BOSS06_BOSS06_WALK = 1;
	public static final int ANIM_GODSWAR_ART_BOSS06_BOSS06_STAND = 0;
	public static final int ANIM_GODSWAR_ART_HERO01B_HERO01_B = 0;
	/**
	 * HERO01 and HERO02 keep the common four slots and add ULT at index 4, so they hold five
	 * animations where each BATMAN and BOSS group holds four. An animation index of 4 is defined
	 * only for these two hero groups.
	 */
	public static final int ANIM_GODSWAR_ART_HERO01_HERO01_DIE = 3;
	public static final int ANIM_GODSWAR_ART_HERO01_HERO01_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_HERO01_HERO01_WALK = 1;
	public static final int ANIM_GODSWAR_ART_HERO01_HERO01_STAND = 0;
	public static final int ANIM_GODSWAR_ART_HERO01_HERO01_ULT = 4;
	public static final int ANIM_GODSWAR_ART_HERO02_HERO02_DIE = 3;
	public static final int ANIM_GODSWAR_ART_HERO02_HERO02_ATTACK = 2;
	public static final int ANIM_GODSWAR_ART_HERO02_HERO02_WALK = 1;
	public static final int ANIM_GODSWAR_ART_HERO02_HERO02_STAND = 0;
	public static final int ANIM_GODSWAR_ART_HERO02_HERO02_ULT = 4;
	/**
	 * B_01 has two animations, JDT at 0 and YX at 1. Its FRAME_ group further down has separate
	 * JDT2 to JDT12 and YX1 to YX7 entries at other numbers, so these animation slots and those
	 * frame slots are two index spaces even where the names overlap.
	 */
	public static final int ANIM_GODSWAR_B_01_GODSWAR_B_YX = 1;
	public static final int ANIM_GODSWAR_B_01_GODSWARS_B_JDT = 0;
	/**
	 * Each of JINKUANG03, 04 and 05 has one animation at index 0, named after the sprite itself;
	 * their frames, listed further down, run from 0 to 7.
	 */
	public static final int ANIM_GODSWAR_JINKUANG03_GODSWAR_JINKUANG03 = 0;
	public static final int ANIM_GODSWAR_JINKUANG04_GODSWAR_JINKUANG04 = 0;
	public static final int ANIM_GODSWAR_JINKUANG05_GODSWAR_JINKUANG05 = 0;
	/**
	 * The seven SFX sprites, SFXCB, SFXDH, SFXJN56, SFXJN57, SFXJN62, SFXJN63 and SFXZB, each have
	 * one animation at index 0. Their frame counts differ widely, from two frames for SFXDH to
	 * seventeen each for SFXJN56 and SFXJN62.
	 */
	public static final int ANIM_GODSWAR_SFXCB_GODSWAR_SFXCB = 0;
	public static final int ANIM_GODSWAR_SFXDH_GODSWAR_SFXDH = 0;
	public static final int ANIM_GODSWAR_SFXJN56_GODSWAR_SFXJN56 = 0;
	public static final int ANIM_GODSWAR_SFXJN57_GODSWAR_SFXJN57 = 0;
	public static final int ANIM_GODSWAR_SFXJN62_GODSWAR_SFXJN62 = 0;
	public static final int ANIM_GODSWAR_SFXJN63_GODSWAR_SFXJN63 = 0;
	public static final int ANIM_GODSWAR_SFXZB_GODSWAR_SFXZB = 0;
	/**
	 * The two BATTLE01 scene variants, F and G, each have one animation at 0. Its name, ending in
	 * F2 or G2, matches the name of frame 0 in the sprite's FRAME_ group, but the animation index
	 * and the frame index belong to separate tables.
	 */
	public static final int ANIM_GODSWAR_SIGHT_BATTLE01F_GODSWAR_SIGHT_BATTLE01F2 = 0;
	public static final int ANIM_GODSWAR_SIGHT_BATTLE01G_GODSWAR_SIGHT_BATTLE01G2 = 0;
	/**
	 * BATTLE03F holds three animations whose index runs against the letter order: H is 0, G is 1
	 * and F is 2. The FRAME_ group for the same sprite keeps the same reversed order, from
	 * BATTLE03H_320345 at 0 to BATTLE03F_320345 at 2.
	 */
	public static final int ANIM_GODSWAR_SIGHT_BATTLE03F_GODSWAR_SIGHT_BATTLE03H = 0;
	public static final int ANIM_GODSWAR_SIGHT_BATTLE03F_GODSWAR_SIGHT_BATTLE03G = 1;
	public static final int ANIM_GODSWAR_SIGHT_BATTLE03F_GODSWAR_SIGHT_BATTLE03F = 2;
	/**
	 * JIAN03 has two animations numbered by their own suffix, _0 and _1. Its two frames are named
	 * JIAN01A and JIAN01B, with a different number in the name than the sprite has.
	 */
	public static final int ANIM_GODSWAR_SIGHT_JIAN03_1 = 1;
	public static final int ANIM_GODSWAR_SIGHT_JIAN03_0 = 0;
	/**
	 * OBJECT01 animations are named by their index, _0 through _8, nine in all, declared from
	 * highest to lowest. The value always equals the suffix, so OBJECT01_5 is 5. The sprite also
	 * has nine frames, OBJECT01A to OBJECT01I at 0 to 8.
	 */
	public static final int ANIM_GODSWAR_SIGHT_OBJECT01_8 = 8;
	public static final int ANIM_GODSWAR_SIGHT_OBJECT01_7 = 7;
	public static final int ANIM_GODSWAR_SIGHT_OBJECT01_6 = 6;
	public static final int ANIM_GODSWAR_SIGHT_OBJECT01_5 = 5;
	public static final int ANIM_GODSWAR_SIGHT_OBJECT01_4 = 4;
	public static final int ANIM_GODSWAR_SIGHT_OBJECT01_3 = 3;
	public static final int ANIM_GODSWAR_SIGHT_OBJECT01_2 = 2;
	public static final int ANIM_GODSWAR_SIGHT_OBJECT01_1 = 1;
	public static final int ANIM_GODSWAR_SIGHT_OBJECT01_0 = 0;
	/**
	 * OBJECT02 has two animations, _0 and _1, and again each value equals its suffix.
	 */
	public static final int ANIM_GODSWAR_SIGHT_OBJECT02_1 = 1;
	public static final int ANIM_GODSWAR_SIGHT_OBJECT02_0 = 0;
	/**
	 * OBJECT04 has two animations, JINKUANG01 at 0 and JINKUANG02 at 1, while its FRAME_ group has
	 * three entries and adds JINKUANG03 at 2. No animation here carries the name of frame 2. These
	 * entries belong to sprite 35 and are distinct from the JINKUANG03 to JINKUANG05 sprites,
	 * which have their own ids 56 to 58.
	 */
	public static final int ANIM_GODSWAR_SIGHT_OBJECT04_GODSWAR_JINKUANG02 = 1;
	public static final int ANIM_GODSWAR_SIGHT_OBJECT04_GODSWAR_JINKUANG01 = 0;
	/**
	 * BXCJ has one animation, BX_XZBX5 at 0. Its FRAME_ group stops at XZBX4, so no FRAME_
	 * constant carries the name XZBX5.
	 */
	public static final int ANIM_GODSWAR_UI_BXCJ_BX_XZBX5 = 0;
	/**
	 * INTERFACE2 animations fill 0 to 4 but are not declared in value order: ICON52_SFX 0,
	 * ICON53_SFX 1, CDSJWD 2, NLZBZ 3, RKZBZ 4. Frames with similar names sit at other indices in
	 * the FRAME_ group, for example CDSJWD at frame 40 and NLZBZ at frame 43, so an animation
	 * value cannot stand in for a frame value.
	 */
	public static final int ANIM_GODSWAR_UI_INTERFACE2_CDSJWD = 2;
	public static final int ANIM_GODSWAR_UI_INTERFACE2_NLZBZ = 3;
	public static final int ANIM_GODSWAR_UI_INTERFACE2_ICON52_SFX = 0;
	public static final int ANIM_GODSWAR_UI_INTERFACE2_ICON53_SFX = 1;
	public static final int ANIM_GODSWAR_UI_INTERFACE2_RKZBZ = 4;
	/**
	 * From TUTORIALS4 to TUTORIALS12 the value equals the number in the name. The first entries
	 * are shifted: TUTORIALS1 is 0 and TUTORIALS2 is 1, because TUTORIALS3A and TUTORIALS3B take 2
	 * and 3. Thirteen slots, 0 to 12, are used and none repeats.
	 */
	public static final int ANIM_GODSWAR_UI_TUTORIALS_TUTORIALS10 = 10;
	public static final int ANIM_GODSWAR_UI_TUTORIALS_TUTORIALS11 = 11;
	public static final int ANIM_GODSWAR_UI_TUTORIALS_TUTORIALS12 = 12;
	public static final int ANIM_GODSWAR_UI_TUTORIALS_TUTORIALS9 = 9;
	public static final int ANIM_GODSWAR_UI_TUTORIALS_TUTORIALS4 = 4;
	public static final int ANIM_GODSWAR_UI_TUTORIALS_TUTORIALS5 = 5;
	public static final int ANIM_GODSWAR_UI_TUTORIALS_TUTORIALS6 = 6;
	public static final int ANIM_GODSWAR_UI_TUTORIALS_TUTORIALS7 = 7;
	public static final int ANIM_GODSWAR_UI_TUTORIALS_TUTORIALS8 = 8;
	public static final int ANIM_GODSWAR_UI_TUTORIALS_TUTORIALS1 = 0;
	public static final int ANIM_GODSWAR_UI_TUTORIALS_TUTORIALS3B = 3;
	public static final int ANIM_GODSWAR_UI_TUTORIALS_TUTORIALS3A = 2;
	public static final int ANIM_GODSWAR_UI_TUTORIALS_TUTORIALS2 = 1;
	/**
	 * Frames of the combined AICON19_30 sprite, id 137. AICON19 to AICON30 map to 0 to 11, so the
	 * index is the icon number minus 19; for example AICON25 is 6. Separate single-frame sprites
	 * ICON19 to ICON30 also exist further down, each with its own id and its frame at 0.
	 */
	public static final int FRAME_GODSWAR_AICON19_30_GODSWAR_AICON21 = 2;
	public static final int FRAME_GODSWAR_AICON19_30_GODSWAR_AICON20 = 1;
	public static final int FRAME_GODSWAR_AICON19_30_GODSWAR_AICON19 = 0;
	public static final int FRAME_GODSWAR_AICON19_30_GODSWAR_AICON22 = 3;
	public static final int FRAME_GODSWAR_AICON19_30_GODSWAR_AICON26 = 7;
	public static final int FRAME_GODSWAR_AICON19_30_GODSWAR_AICON25 = 6;
	public static final int FRAME_GODSWAR_AICON19_30_GODSWAR_AICON24 = 5;
	public static final int FRAME_GODSWAR_AICON19_30_GODSWAR_AICON23 = 4;
	public static final int FRAME_GODSWAR_AICON19_30_GODSWAR_AICON30 = 11;
	public static final int FRAME_GODSWAR_AICON19_30_GODSWAR_AICON29 = 10;
	public static final int FRAME_GODSWAR_AICON19_30_GODSWAR_AICON28 = 9;
	public static final int FRAME_GODSWAR_AICON19_30_GODSWAR_AICON27 = 8;
	/**
	 * In BATMAN01, the four-digit suffix in each name and the value are separate numbers. Suffixes
	 * 8192 to 8200 map in step to 0 to 8, but then 8206 is 9, 8201 to 8204 are 10 to 13, and 8205
	 * is 14. Fifteen constants cover 0 to 14 with no value repeated, and sorting by suffix does
	 * not give index order.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN01_8205 = 14;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8206 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN01_8204 = 13;
	/**
	 * BATMAN02B has a single frame at 0, even though its name carries the suffix 8199, which is
	 * frame 7 in the BATMAN02 group. The lone frame of each B sprite is at 0, whatever its suffix.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN02B_8199 = 0;
	/**
	 * BATMAN02 frame layout: 8192 to 8200 at 0 to 8, then 8205 at 9, then 8201 to 8204 at 10 to
	 * 13. The same layout recurs in BATMAN05, 07, 12, 14, 15, 19, 20 and 22 and in BOSS02, BOSS04
	 * and BOSS05. In those groups suffix 8205 is frame 9 and 8203 is frame 12.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN02_8205 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN02_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN02_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN02_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN02_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN02_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN02_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN02_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN02_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN02_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN02_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN02_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN02_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN02_8204 = 13;
	/**
	 * BATMAN03 keeps suffix order only for its tail. The head is 8192 0, 8194 1, 8197 2, 8198 3,
	 * 8193 4, 8195 5, 8196 6 and 8205 7, after which 8199 to 8204 run in order at 8 to 13.
	 * Fourteen constants cover 0 to 13, none repeated.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN03_8205 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN03_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN03_8196 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN03_8197 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN03_8193 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN03_8198 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN03_8194 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN03_8195 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN03_8199 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN03_8200 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN03_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN03_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN03_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN03_8204 = 13;
	/**
	 * BATMAN04 keeps suffix order throughout: 8192 to 8205 map to 0 to 13. Here 8205 is frame 13,
	 * not 9 as in BATMAN02.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN04_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN04_8205 = 13;
	public static final int FRAME_GODSWAR_ART_BATMAN04_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN04_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN04_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN04_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN04_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN04_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN04_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN04_8201 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN04_8202 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN04_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN04_8203 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN04_8204 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN05B_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8205 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN05_8204 = 13;
	public static final int FRAME_GODSWAR_ART_BATMAN06B_8200 = 0;
	/**
	 * BATMAN06 has ten frames, 0 to 9, and no constants for suffixes 8196, 8197, 8204 or 8205.
	 * Mapping: 8192 0, 8193 1, 8194 2, 8198 3, 8199 4, 8200 5, 8195 6, 8201 7, 8202 8, 8203 9.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN06_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN06_8203 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN06_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN06_8201 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN06_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN06_8202 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN06_8195 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN06_8198 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN06_8199 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN06_8200 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8205 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN07_8204 = 13;
	/**
	 * BATMAN08 has fifteen frames, 0 to 14. Suffixes 8192 to 8202 are in step at 0 to 10, then
	 * 8206 is 11, 8203 is 12, 8204 is 13 and 8205 is 14.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN08_8204 = 13;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8201 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8206 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8202 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN08_8205 = 14;
	/**
	 * BATMAN09 holds ten frames, 0 to 9, and stops at suffix 8201. Suffixes 8192 to 8196 give 0 to
	 * 4, then 8201 is 5, 8197 is 6, 8199 is 7, 8200 is 8 and 8198 is 9.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN09_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN09_8198 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN09_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN09_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN09_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN09_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN09_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN09_8197 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN09_8201 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN09_8195 = 3;
	/**
	 * BATMAN10, BATMAN11 and BATMAN13 follow plain suffix order, 8192 to 8205 at 0 to 13, fourteen
	 * frames each.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN10_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN10_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN10_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN10_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN10_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN10_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN10_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN10_8201 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN10_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN10_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN10_8202 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN10_8203 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN10_8204 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN10_8205 = 13;
	public static final int FRAME_GODSWAR_ART_BATMAN11B_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8201 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8202 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8203 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8204 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN11_8205 = 13;
	/**
	 * BATMAN12 uses the BATMAN02 layout. Its entries are declared out of order, for instance 8201
	 * at 10 before 8194 at 2, and the value alone decides the frame, not the position of the line.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN12_8205 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN12_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN12_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN12_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN12_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN12_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN12_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN12_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN12_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN12_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN12_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN12_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN12_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN12_8204 = 13;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8201 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8202 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8205 = 13;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8204 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN13_8203 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN14B_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8205 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN14_8204 = 13;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8205 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8204 = 13;
	public static final int FRAME_GODSWAR_ART_BATMAN15_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN16B_8192 = 0;
	/**
	 * BATMAN16 swaps one pair against suffix order: 8200 is 9 and 8201 is 8. Every other suffix
	 * from 8192 to 8205 sits at its in-step position, giving fourteen frames, 0 to 13.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN16_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN16_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN16_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN16_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN16_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN16_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN16_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN16_8200 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN16_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN16_8201 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN16_8202 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN16_8203 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN16_8204 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN16_8205 = 13;
	public static final int FRAME_GODSWAR_ART_BATMAN17B_8192 = 0;
	/**
	 * BATMAN17 has thirteen frames, suffixes 8192 to 8204 in step at 0 to 12, and no 8205 entry.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN17_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN17_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN17_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN17_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN17_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN17_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN17_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN17_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN17_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN17_8201 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN17_8202 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN17_8203 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN17_8204 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN18B_8192 = 0;
	/**
	 * BATMAN18 also has thirteen frames but moves 8204 down to 8. Suffixes 8192 to 8199 are 0 to
	 * 7, 8204 is 8, and 8200 to 8203 shift up to 9 to 12.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN18_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN18_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN18_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN18_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN18_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN18_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN18_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN18_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN18_8200 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN18_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN18_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN18_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN18_8204 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8205 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN19_8204 = 13;
	public static final int FRAME_GODSWAR_ART_BATMAN20B_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8204 = 13;
	public static final int FRAME_GODSWAR_ART_BATMAN20_8205 = 9;
	/**
	 * BATMAN21 has thirteen frames, 0 to 12, and no constant for 8203. Suffixes 8192 to 8199 are 0
	 * to 7, then 8204 is 8, 8200 is 9, 8201 is 10, 8205 is 11 and 8202 is 12.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN21_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN21_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN21_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN21_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN21_8204 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN21_8205 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN21_8202 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN21_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN21_8200 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN21_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN21_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN21_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN21_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8205 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN22_8204 = 13;
	/**
	 * BATMAN23 has eleven frames, 0 to 10, ending at suffix 8202. Suffixes 8192 to 8200 are 0 to
	 * 8, 8202 is 9 and 8201 is 10.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN23_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN23_8202 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN23_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN23_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN23_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN23_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN23_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN23_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN23_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN23_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN23_8200 = 8;
	/**
	 * BATMAN24 has fifteen frames, 0 to 14. Suffixes 8192 to 8199 are 0 to 7, then 8202 is 8, 8200
	 * is 9, 8201 is 10, 8203 is 11, 8206 is 12, 8204 is 13 and 8205 is 14.
	 */
	public static final int FRAME_GODSWAR_ART_BATMAN24_8203 = 11;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8202 = 8;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8200 = 9;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8206 = 12;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8205 = 14;
	public static final int FRAME_GODSWAR_ART_BATMAN24_8204 = 13;
	/**
	 * BOSS01 has twelve frames, 0 to 11, with no 8203 or 8205 entry. Suffixes 8192 to 8200 are 0
	 * to 8, 8202 is 9, 8201 is 10 and 8204 is 11.
	 */
	public static final int FRAME_GODSWAR_ART_BOSS01_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BOSS01_8204 = 11;
	public static final int FRAME_GODSWAR_ART_BOSS01_8202 = 9;
	public static final int FRAME_GODSWAR_ART_BOSS01_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BOSS01_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BOSS01_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BOSS01_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BOSS01_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BOSS01_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BOSS01_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BOSS01_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BOSS01_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BOSS02B_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BOSS02_8205 = 9;
	public static final int FRAME_GODSWAR_ART_BOSS02_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BOSS02_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BOSS02_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BOSS02_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BOSS02_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BOSS02_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BOSS02_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BOSS02_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BOSS02_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BOSS02_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BOSS02_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BOSS02_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BOSS02_8204 = 13;
	/**
	 * BOSS03 has fourteen frames. Besides 8205 at 9, it orders the tail as 8203 10, 8204 11, 8201
	 * 12 and 8202 13, so it differs from BOSS02 and BOSS04 even though all three have fourteen
	 * frames.
	 */
	public static final int FRAME_GODSWAR_ART_BOSS03_8203 = 10;
	public static final int FRAME_GODSWAR_ART_BOSS03_8204 = 11;
	public static final int FRAME_GODSWAR_ART_BOSS03_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BOSS03_8201 = 12;
	public static final int FRAME_GODSWAR_ART_BOSS03_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BOSS03_8202 = 13;
	public static final int FRAME_GODSWAR_ART_BOSS03_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BOSS03_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BOSS03_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BOSS03_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BOSS03_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BOSS03_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BOSS03_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BOSS03_8205 = 9;
	public static final int FRAME_GODSWAR_ART_BOSS04_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BOSS04_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BOSS04_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BOSS04_8205 = 9;
	public static final int FRAME_GODSWAR_ART_BOSS04_8204 = 13;
	public static final int FRAME_GODSWAR_ART_BOSS04_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BOSS04_8202 = 11;
	public static final int FRAME_GODSWAR_ART_BOSS04_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BOSS04_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BOSS04_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BOSS04_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BOSS04_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BOSS04_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BOSS04_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BOSS05B_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BOSS05_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BOSS05_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BOSS05_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BOSS05_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BOSS05_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BOSS05_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BOSS05_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BOSS05_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BOSS05_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BOSS05_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BOSS05_8205 = 9;
	public static final int FRAME_GODSWAR_ART_BOSS05_8203 = 12;
	public static final int FRAME_GODSWAR_ART_BOSS05_8204 = 13;
	public static final int FRAME_GODSWAR_ART_BOSS05_8202 = 11;
	/**
	 * BOSS06 has eleven frames, 0 to 10. Suffixes 8192 to 8200 are 0 to 8, 8202 is 9 and 8201 is
	 * 10, with nothing beyond 8202.
	 */
	public static final int FRAME_GODSWAR_ART_BOSS06_8192 = 0;
	public static final int FRAME_GODSWAR_ART_BOSS06_8193 = 1;
	public static final int FRAME_GODSWAR_ART_BOSS06_8194 = 2;
	public static final int FRAME_GODSWAR_ART_BOSS06_8195 = 3;
	public static final int FRAME_GODSWAR_ART_BOSS06_8196 = 4;
	public static final int FRAME_GODSWAR_ART_BOSS06_8197 = 5;
	public static final int FRAME_GODSWAR_ART_BOSS06_8198 = 6;
	public static final int FRAME_GODSWAR_ART_BOSS06_8199 = 7;
	public static final int FRAME_GODSWAR_ART_BOSS06_8200 = 8;
	public static final int FRAME_GODSWAR_ART_BOSS06_8201 = 10;
	public static final int FRAME_GODSWAR_ART_BOSS06_8202 = 9;
	public static final int FRAME_GODSWAR_ART_HERO01B_8192 = 0;
	/**
	 * HERO01 has fourteen frames: 8192 to 8201 in step at 0 to 9, then 8203 at 10, 8202 at 11,
	 * 8204 at 12 and 8205 at 13. Its five animations live in a separate table, so frame 4 and the
	 * ULT animation at 4 are different entries.
	 */
	public static final int FRAME_GODSWAR_ART_HERO01_8192 = 0;
	public static final int FRAME_GODSWAR_ART_HERO01_8193 = 1;
	public static final int FRAME_GODSWAR_ART_HERO01_8194 = 2;
	public static final int FRAME_GODSWAR_ART_HERO01_8195 = 3;
	public static final int FRAME_GODSWAR_ART_HERO01_8196 = 4;
	public static final int FRAME_GODSWAR_ART_HERO01_8197 = 5;
	public static final int FRAME_GODSWAR_ART_HERO01_8198 = 6;
	public static final int FRAME_GODSWAR_ART_HERO01_8199 = 7;
	public static final int FRAME_GODSWAR_ART_HERO01_8200 = 8;
	public static final int FRAME_GODSWAR_ART_HERO01_8203 = 10;
	public static final int FRAME_GODSWAR_ART_HERO01_8204 = 12;
	public static final int FRAME_GODSWAR_ART_HERO01_8205 = 13;
	public static final int FRAME_GODSWAR_ART_HERO01_8201 = 9;
	public static final int FRAME_GODSWAR_ART_HERO01_8202 = 11;
	/**
	 * HERO02 has fifteen frames, one more than HERO01. Suffixes 8192 to 8200 are 0 to 8, 8206 is
	 * 9, and 8201 to 8205 are 10 to 14.
	 */
	public static final int FRAME_GODSWAR_ART_HERO02_8200 = 8;
	public static final int FRAME_GODSWAR_ART_HERO02_8192 = 0;
	public static final int FRAME_GODSWAR_ART_HERO02_8193 = 1;
	public static final int FRAME_GODSWAR_ART_HERO02_8194 = 2;
	public static final int FRAME_GODSWAR_ART_HERO02_8195 = 3;
	public static final int FRAME_GODSWAR_ART_HERO02_8196 = 4;
	public static final int FRAME_GODSWAR_ART_HERO02_8197 = 5;
	public static final int FRAME_GODSWAR_ART_HERO02_8198 = 6;
	public static final int FRAME_GODSWAR_ART_HERO02_8199 = 7;
	public static final int FRAME_GODSWAR_ART_HERO02_8201 = 10;
	public static final int FRAME_GODSWAR_ART_HERO02_8202 = 11;
	public static final int FRAME_GODSWAR_ART_HERO02_8203 = 12;
	public static final int FRAME_GODSWAR_ART_HERO02_8204 = 13;
	public static final int FRAME_GODSWAR_ART_HERO02_8205 = 14;
	public static final int FRAME_GODSWAR_ART_HERO02_8206 = 9;
	/**
	 * B_01 frames cover 0 to 27, twenty-eight with none repeated. By name: 01 is 0 and 02 is 1;
	 * JDT2 to JDT12 are 2 to 12, so JDTn is n and there is no JDT1. BUTTON is 13, BUTTON2 14,
	 * DOWNLOAD 15 and START 16. YX1 to YX7 are 17 to 23, YXn being 16 + n, and P1 to P4 are 24 to
	 * 27, Pn being 23 + n. For example YX5 is 21 and P3 is 26.
	 */
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_BUTTON2 = 14;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_DOWNLOAD = 15;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_P1 = 24;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_P2 = 25;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_P3 = 26;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_P4 = 27;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_YX1 = 17;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_YX4 = 20;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_YX5 = 21;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_YX6 = 22;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_YX3 = 19;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_YX2 = 18;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_START = 16;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_YX7 = 23;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_JDT10 = 10;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_JDT11 = 11;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_JDT12 = 12;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_JDT9 = 9;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_JDT4 = 4;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_JDT5 = 5;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_JDT6 = 6;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_JDT7 = 7;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_JDT8 = 8;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_BUTTON = 13;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_01 = 0;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_JDT3 = 3;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_JDT2 = 2;
	public static final int FRAME_GODSWAR_B_01_GODSWAR_B_02 = 1;
	/**
	 * Each ICON sprite declared here, including ICON_GOLD, ICON_KONG and the B variants, has
	 * exactly one frame, and it is always at 0. For icons the sprite id therefore carries all the
	 * information, and the frame value is the same for each of them.
	 */
	public static final int FRAME_GODSWAR_ICON70_GODSWAR_ICON70 = 0;
	public static final int FRAME_GODSWAR_ICON19_GODSWAR_ICON19 = 0;
	public static final int FRAME_GODSWAR_ICON20_GODSWAR_ICON20 = 0;
	public static final int FRAME_GODSWAR_ICON21_GODSWAR_ICON21 = 0;
	public static final int FRAME_GODSWAR_ICON22_GODSWAR_ICON22 = 0;
	public static final int FRAME_GODSWAR_ICON23_GODSWAR_ICON23 = 0;
	public static final int FRAME_GODSWAR_ICON24_GODSWAR_ICON24 = 0;
	public static final int FRAME_GODSWAR_ICON25_GODSWAR_ICON25 = 0;
	public static final int FRAME_GODSWAR_ICON26_GODSWAR_ICON26 = 0;
	public static final int FRAME_GODSWAR_ICON27_GODSWAR_ICON27 = 0;
	public static final int FRAME_GODSWAR_ICON28_GODSWAR_ICON28 = 0;
	public static final int FRAME_GODSWAR_ICON29_GODSWAR_ICON29 = 0;
	public static final int FRAME_GODSWAR_ICON68_GODSWAR_ICON68 = 0;
	public static final int FRAME_GODSWAR_ICON30_GODSWAR_ICON30 = 0;
	public static final int FRAME_GODSWAR_ICON31_GODSWAR_ICON31 = 0;
	public static final int FRAME_GODSWAR_ICON32_GODSWAR_ICON32 = 0;
	public static final int FRAME_GODSWAR_ICON33_GODSWAR_ICON33 = 0;
	public static final int FRAME_GODSWAR_ICON34_GODSWAR_ICON34 = 0;
	public static final int FRAME_GODSWAR_ICON35_GODSWAR_ICON35 = 0;
	public static final int FRAME_GODSWAR_ICON36_GODSWAR_ICON36 = 0;
	public static final int FRAME_GODSWAR_ICON37_GODSWAR_ICON37 = 0;
	public static final int FRAME_GODSWAR_ICON38_GODSWAR_ICON38 = 0;
	public static final int FRAME_GODSWAR_ICON69_GODSWAR_ICON69 = 0;
	public static final int FRAME_GODSWAR_ICON39_GODSWAR_ICON39 = 0;
	public static final int FRAME_GODSWAR_ICON40_GODSWAR_ICON40 = 0;
	public static final int FRAME_GODSWAR_ICON41_GODSWAR_ICON41 = 0;
	public static final int FRAME_GODSWAR_ICON42_GODSWAR_ICON42 = 0;
	public static final int FRAME_GODSWAR_ICON43_GODSWAR_ICON43 = 0;
	public static final int FRAME_GODSWAR_ICON44_GODSWAR_ICON44 = 0;
	public static final int FRAME_GODSWAR_ICON45_GODSWAR_ICON45 = 0;
	public static final int FRAME_GODSWAR_ICON46_GODSWAR_ICON46 = 0;
	public static final int FRAME_GODSWAR_ICON47_GODSWAR_ICON47 = 0;
	public static final int FRAME_GODSWAR_ICON48_GODSWAR_ICON48 = 0;
	public static final int FRAME_GODSWAR_ICON49_GODSWAR_ICON49 = 0;
	public static final int FRAME_GODSWAR_ICON50_GODSWAR_ICON50 = 0;
	/**
	 * ICON50B's frame constant ends in GODSWAR_ICON50, the same tail as ICON50's frame, and
	 * ICON54B's ends in GODSWAR_ICON54 in the same way. Each pair differs only in the sprite part
	 * of the name, and all four values are 0.
	 */
	public static final int FRAME_GODSWAR_ICON50B_GODSWAR_ICON50 = 0;
	public static final int FRAME_GODSWAR_ICON51_GODSWAR_ICON51 = 0;
	public static final int FRAME_GODSWAR_ICON52_GODSWAR_ICON52 = 0;
	public static final int FRAME_GODSWAR_ICON53_GODSWAR_ICON53 = 0;
	/**
	 * ICON_KONG's single frame is named AICON30. It is a separate constant from
	 * FRAME_GODSWAR_AICON19_30_GODSWAR_AICON30, which is frame 11 of sprite 137.
	 */
	public static final int FRAME_GODSWAR_ICON_KONG_AICON30 = 0;
	public static final int FRAME_GODSWAR_ICON54_GODSWAR_ICON54 = 0;
	public static final int FRAME_GODSWAR_ICON54B_GODSWAR_ICON54 = 0;
	public static final int FRAME_GODSWAR_ICON55_GODSWAR_ICON55 = 0;
	public static final int FRAME_GODSWAR_ICON56_GODSWAR_ICON56 = 0;
	public static final int FRAME_GODSWAR_ICON57_GODSWAR_ICON57 = 0;
	public static final int FRAME_GODSWAR_ICON58_GODSWAR_ICON58 = 0;
	public static final int FRAME_GODSWAR_ICON58B_GODSWAR_ICON58B = 0;
	public static final int FRAME_GODSWAR_ICON59_GODSWAR_ICON59 = 0;
	public static final int FRAME_GODSWAR_ICON_GOLD_AICON_GOLD = 0;
	public static final int FRAME_GODSWAR_ICON59B_GODSWAR_ICON59B = 0;
	public static final int FRAME_GODSWAR_ICON60_GODSWAR_ICON60 = 0;
	public static final int FRAME_GODSWAR_ICON60B_GODSWAR_ICON60B = 0;
	public static final int FRAME_GODSWAR_ICON61_GODSWAR_ICON61 = 0;
	public static final int FRAME_GODSWAR_ICON61B_GODSWAR_ICON61B = 0;
	/**
	 * JINKUANG03 has eight frames: A01 to A07 at 0 to 6, so An is n minus 1, and K1 at 7.
	 * JINKUANG04 uses B01 to B07 with K2, and JINKUANG05 uses C01 to C07 with K3, in the same
	 * positions. A frame index that is valid for one of the three sprites is therefore valid for
	 * the other two.
	 */
	public static final int FRAME_GODSWAR_JINKUANG03_JINKUANG_K1 = 7;
	public static final int FRAME_GODSWAR_JINKUANG03_JINKUANG_A01 = 0;
	public static final int FRAME_GODSWAR_JINKUANG03_JINKUANG_A02 = 1;
	public static final int FRAME_GODSWAR_JINKUANG03_JINKUANG_A03 = 2;
	public static final int FRAME_GODSWAR_JINKUANG03_JINKUANG_A04 = 3;
	public static final int FRAME_GODSWAR_JINKUANG03_JINKUANG_A05 = 4;
	public static final int FRAME_GODSWAR_JINKUANG03_JINKUANG_A06 = 5;
	public static final int FRAME_GODSWAR_JINKUANG03_JINKUANG_A07 = 6;
	/**
	 * JINKUANG04 declares its B frames out of order, but the values still run from B01 at 0
	 * through B07 at 6, with K2 at 7.
	 */
	public static final int FRAME_GODSWAR_JINKUANG04_JINKUANG_K2 = 7;
	public static final int FRAME_GODSWAR_JINKUANG04_JINKUANG_B01 = 0;
	public static final int FRAME_GODSWAR_JINKUANG04_JINKUANG_B06 = 5;
	public static final int FRAME_GODSWAR_JINKUANG04_JINKUANG_B05 = 4;
	public static final int FRAME_GODSWAR_JINKUANG04_JINKUANG_B02 = 1;
	public static final int FRAME_GODSWAR_JINKUANG04_JINKUANG_B07 = 6;
	public static final int FRAME_GODSWAR_JINKUANG04_JINKUANG_B03 = 2;
	public static final int FRAME_GODSWAR_JINKUANG04_JINKUANG_B04 = 3;
	public static final int FRAME_GODSWAR_JINKUANG05_JINKUANG_K3 = 7;
	public static final int FRAME_GODSWAR_JINKUANG05_JINKUANG_C01 = 0;
	public static final int FRAME_GODSWAR_JINKUANG05_JINKUANG_C02 = 1;
	public static final int FRAME_GODSWAR_JINKUANG05_JINKUANG_C03 = 2;
	public static final int FRAME_GODSWAR_JINKUANG05_JINKUANG_C04 = 3;
	public static final int FRAME_GODSWAR_JINKUANG05_JINKUANG_C05 = 4;
	public static final int FRAME_GODSWAR_JINKUANG05_JINKUANG_C06 = 5;
	public static final int FRAME_GODSWAR_JINKUANG05_JINKUANG_C07 = 6;
	/**
	 * SFXCB has three frames, suffixes 8192 to 8194 at 0 to 2.
	 */
	public static final int FRAME_GODSWAR_SFXCB_8194 = 2;
	public static final int FRAME_GODSWAR_SFXCB_8192 = 0;
	public static final int FRAME_GODSWAR_SFXCB_8193 = 1;
	/**
	 * SFXDH starts at suffix 8193 rather than 8192, so 8193 is frame 0 and 8194 is frame 1. The
	 * same suffix thus means a different index here than in SFXCB, where 8193 is 1.
	 */
	public static final int FRAME_GODSWAR_SFXDH_8194 = 1;
	public static final int FRAME_GODSWAR_SFXDH_8193 = 0;
	/**
	 * SFXJN56 has seventeen frames, 0 to 16. Suffixes 8192 to 8202 are in step at 0 to 10, then
	 * 8204 is 11, 8205 12, 8206 13, 8207 14 and 8208 15, and 8203 comes last at 16.
	 */
	public static final int FRAME_GODSWAR_SFXJN56_8196 = 4;
	public static final int FRAME_GODSWAR_SFXJN56_8195 = 3;
	public static final int FRAME_GODSWAR_SFXJN56_8193 = 1;
	public static final int FRAME_GODSWAR_SFXJN56_8192 = 0;
	public static final int FRAME_GODSWAR_SFXJN56_8197 = 5;
	public static final int FRAME_GODSWAR_SFXJN56_8194 = 2;
	public static final int FRAME_GODSWAR_SFXJN56_8201 = 9;
	public static final int FRAME_GODSWAR_SFXJN56_8202 = 10;
	public static final int FRAME_GODSWAR_SFXJN56_8203 = 16;
	public static final int FRAME_GODSWAR_SFXJN56_8199 = 7;
	public static final int FRAME_GODSWAR_SFXJN56_8204 = 11;
	public static final int FRAME_GODSWAR_SFXJN56_8208 = 15;
	public static final int FRAME_GODSWAR_SFXJN56_8198 = 6;
	public static final int FRAME_GODSWAR_SFXJN56_8200 = 8;
	public static final int FRAME_GODSWAR_SFXJN56_8207 = 14;
	public static final int FRAME_GODSWAR_SFXJN56_8205 = 12;
	public static final int FRAME_GODSWAR_SFXJN56_8206 = 13;
	/**
	 * SFXJN57 has nine frames, starting from suffix 8193 and with none for 8197. Suffixes 8193 to
	 * 8196 are 0 to 3, 8199 is 4, 8200 to 8202 are 5 to 7, and 8198 comes last at 8.
	 */
	public static final int FRAME_GODSWAR_SFXJN57_8193 = 0;
	public static final int FRAME_GODSWAR_SFXJN57_8194 = 1;
	public static final int FRAME_GODSWAR_SFXJN57_8195 = 2;
	public static final int FRAME_GODSWAR_SFXJN57_8196 = 3;
	public static final int FRAME_GODSWAR_SFXJN57_8199 = 4;
	public static final int FRAME_GODSWAR_SFXJN57_8198 = 8;
	public static final int FRAME_GODSWAR_SFXJN57_8200 = 5;
	public static final int FRAME_GODSWAR_SFXJN57_8201 = 6;
	public static final int FRAME_GODSWAR_SFXJN57_8202 = 7;
	/**
	 * SFXJN62 runs in step from suffix 8193 to 8209, seventeen frames at 0 to 16, so here each
	 * value is the suffix minus 8193; 8205, for example, is 12.
	 */
	public static final int FRAME_GODSWAR_SFXJN62_8195 = 2;
	public static final int FRAME_GODSWAR_SFXJN62_8193 = 0;
	public static final int FRAME_GODSWAR_SFXJN62_8194 = 1;
	public static final int FRAME_GODSWAR_SFXJN62_8196 = 3;
	public static final int FRAME_GODSWAR_SFXJN62_8197 = 4;
	public static final int FRAME_GODSWAR_SFXJN62_8199 = 6;
	public static final int FRAME_GODSWAR_SFXJN62_8198 = 5;
	public static final int FRAME_GODSWAR_SFXJN62_8200 = 7;
	public static final int FRAME_GODSWAR_SFXJN62_8201 = 8;
	public static final int FRAME_GODSWAR_SFXJN62_8208 = 15;
	public static final int FRAME_GODSWAR_SFXJN62_8202 = 9;
	public static final int FRAME_GODSWAR_SFXJN62_8203 = 10;
	public static final int FRAME_GODSWAR_SFXJN62_8204 = 11;
	public static final int FRAME_GODSWAR_SFXJN62_8205 = 12;
	public static final int FRAME_GODSWAR_SFXJN62_8207 = 14;
	public static final int FRAME_GODSWAR_SFXJN62_8206 = 13;
	public static final int FRAME_GODSWAR_SFXJN62_8209 = 16;
	/**
	 * SFXJN63 also starts at suffix 8193 and stays in step: ten frames, from 8193 at 0 to 8202 at
	 * 9.
	 */
	public static final int FRAME_GODSWAR_SFXJN63_8196 = 3;
	public static final int FRAME_GODSWAR_SFXJN63_8193 = 0;
	public static final int FRAME_GODSWAR_SFXJN63_8194 = 1;
	public static final int FRAME_GODSWAR_SFXJN63_8195 = 2;
	public static final int FRAME_GODSWAR_SFXJN63_8197 = 4;
	public static final int FRAME_GODSWAR_SFXJN63_8198 = 5;
	public static final int FRAME_GODSWAR_SFXJN63_8199 = 6;
	public static final int FRAME_GODSWAR_SFXJN63_8200 = 7;
	public static final int FRAME_GODSWAR_SFXJN63_8201 = 8;
	public static final int FRAME_GODSWAR_SFXJN63_8202 = 9;
	/**
	 * SFXZB has four frames and no 8194 entry: 8192 is 0, 8193 is 1, 8195 is 2 and 8196 is 3.
	 */
	public static final int FRAME_GODSWAR_SFXZB_8196 = 3;
	public static final int FRAME_GODSWAR_SFXZB_8193 = 1;
	public static final int FRAME_GODSWAR_SFXZB_8195 = 2;
	public static final int FRAME_GODSWAR_SFXZB_8192 = 0;
	/**
	 * The BATTLE01F scene has fourteen frames. SIGHT_BATTLE01F2 is 0 and SIGHT_BATTLE01F is 1.
	 * Then come six numbered pairs, CBLW_DF01 to DF06, each with its B frame at twice its number
	 * and its A frame right after. For DF04 that gives B at 8 and A at 9; for DF06, B at 12 and A
	 * at 13.
	 */
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_CBLW_DF04A = 9;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_CBLW_DF03A = 7;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_CBLW_DF03B = 6;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_CBLW_DF04B = 8;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_CBLW_DF02B = 4;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_CBLW_DF02A = 5;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_CBLW_DF05A = 11;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_CBLW_DF05B = 10;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_CBLW_DF06A = 13;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_CBLW_DF06B = 12;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_CBLW_DF01A = 3;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_CBLW_DF01B = 2;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_SIGHT_BATTLE01F = 1;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01F_GODSWAR_SIGHT_BATTLE01F2 = 0;
	/**
	 * BATTLE01G has the same fourteen-frame layout with WF in place of DF: WFnnB at 2n and WFnnA
	 * at 2n + 1, for example WF03B at 6 and WF03A at 7. Its two plain frames are at 0 and 1.
	 */
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_CBLW_WF01A = 3;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_CBLW_WF01B = 2;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_CBLW_WF02A = 5;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_CBLW_WF02B = 4;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_CBLW_WF03A = 7;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_CBLW_WF03B = 6;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_CBLW_WF04A = 9;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_CBLW_WF04B = 8;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_CBLW_WF05A = 11;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_CBLW_WF05B = 10;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_CBLW_WF06A = 13;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_CBLW_WF06B = 12;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_SIGHT_BATTLE01G = 1;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01G_GODSWAR_SIGHT_BATTLE01G2 = 0;
	/**
	 * BATTLE01, BATTLE02 and BATTLE03 each have five frames, with letters A to E mapping to 0 to
	 * 4; BATTLE03 declares them out of order. None of these three sprites has an ANIM_ group in
	 * this interface.
	 */
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01_GODSWAR_SIGHT_BATTLE01B = 1;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01_GODSWAR_SIGHT_BATTLE01C = 2;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01_GODSWAR_SIGHT_BATTLE01D = 3;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01_GODSWAR_SIGHT_BATTLE01A = 0;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE01_GODSWAR_SIGHT_BATTLE01E = 4;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE02_GODSWAR_SIGHT_BATTLE02A = 0;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE02_GODSWAR_SIGHT_BATTLE02B = 1;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE02_GODSWAR_SIGHT_BATTLE02C = 2;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE02_GODSWAR_SIGHT_BATTLE02D = 3;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE02_GODSWAR_SIGHT_BATTLE02E = 4;
	/**
	 * In these three BATTLE03F names only the letter before the fixed tail 320345 varies from
	 * entry to entry, and the values run H 0, G 1, F 2, the same order as the sprite's animations.
	 */
	public static final int FRAME_GODSWAR_SIGHT_BATTLE03F_BATTLE03F_320345 = 2;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE03F_BATTLE03G_320345 = 1;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE03F_BATTLE03H_320345 = 0;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE03_GODSWAR_SIGHT_BATTLE03E = 4;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE03_GODSWAR_SIGHT_BATTLE03A = 0;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE03_GODSWAR_SIGHT_BATTLE03D = 3;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE03_GODSWAR_SIGHT_BATTLE03C = 2;
	public static final int FRAME_GODSWAR_SIGHT_BATTLE03_GODSWAR_SIGHT_BATTLE03B = 1;
	/**
	 * JIAN03's frames, JIAN01A at 0 and JIAN01B at 1, occupy the same positions as the sprite's
	 * two animations _0 and _1.
	 */
	public static final int FRAME_GODSWAR_SIGHT_JIAN03_GODSWAR_SIGHT_JIAN01B = 1;
	public static final int FRAME_GODSWAR_SIGHT_JIAN03_GODSWAR_SIGHT_JIAN01A = 0;
	public static final int FRAME_GODSWAR_SIGHT_OBJECT01_GODSWAR_SIGHT_OBJECT01E = 4;
	public static final int FRAME_GODSWAR_SIGHT_OBJECT01_GODSWAR_SIGHT_OBJECT01F = 5;
	public static final int FRAME_GODSWAR_SIGHT_OBJECT01_GODSWAR_SIGHT_OBJECT01G = 6;
	public static final int FRAME_GODSWAR_SIGHT_OBJECT01_GODSWAR_SIGHT_OBJECT01H = 7;
	public static final int FRAME_GODSWAR_SIGHT_OBJECT01_GODSWAR_SIGHT_OBJECT01I = 8;
	public static final int FRAME_GODSWAR_SIGHT_OBJECT01_GODSWAR_SIGHT_OBJECT01A = 0;
	public static final int FRAME_GODSWAR_SIGHT_OBJECT01_GODSWAR_SIGHT_OBJECT01B = 1;
	public static final int FRAME_GODSWAR_SIGHT_OBJECT01_GODSWAR_SIGHT_OBJECT01C = 2;
	public static final int FRAME_GODSWAR_SIGHT_OBJECT01_GODSWAR_SIGHT_OBJECT01D = 3;
	public static final int FRAME_GODSWAR_SIGHT_OBJECT02_BATTLE02_OBIECT2 = 1;
	public static final int FRAME_GODSWAR_SIGHT_OBJECT02_BATTLE02_OBJECT1 = 0;
	/**
	 * OBJECT04 frames JINKUANG01 to JINKUANG03 are 0 to 2, declared in the order 1, 0, 2.
	 */
	public static final int FRAME_GODSWAR_SIGHT_OBJECT04_JINKUANG02 = 1;
	public static final int FRAME_GODSWAR_SIGHT_OBJECT04_JINKUANG01 = 0;
	public static final int FRAME_GODSWAR_SIGHT_OBJECT04_JINKUANG03 = 2;
	/**
	 * UI_BUTTON frames cover 0 to 59, sixty constants with none repeated, declared in no numeric
	 * order. CZ_R0 to CZ_R9 form one ascending run at 18 to 27, so CZ_Rn is 18 + n. A digit d
	 * therefore maps to FRAME_GODSWAR_UI_BUTTON_CZ_R0 + d; digit 7 gives 25. CZ_RXG follows at 28.
	 */
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_3JBCZ = 3;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_2CZQX = 1;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GB_R = 41;
	/**
	 * The GM entries do not form a single block. GM is 14 and GM2 is 39. GMLB, GMLB2, GMLB3 and
	 * GMLB4 sit at 44 to 47, followed by GMXSB 48, GMWDB 49, GMHJB 50, GMBGB 51, GMJB 52, GMBX 53
	 * and GMYZB 54.
	 */
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GMLB4 = 47;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GMYZB = 54;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_QX_R = 31;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_CZ_L = 32;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_1QD = 2;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GMBGB = 51;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GMBX = 53;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GMHJB = 50;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GB = 8;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_MENU = 4;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GM = 14;
	/**
	 * The GKTS family is split as well: GKTS itself is 9, while GKTS_CZ, GKTS_SF_DX, GKTS_SF_YD,
	 * GKTS_AYX and GKTS_ZFB fill 55 to 59.
	 */
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GKTS = 9;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_KD = 7;
	public static final int FRAME_GODSWAR_UI_BUTTON_CZ_R7 = 25;
	public static final int FRAME_GODSWAR_UI_BUTTON_CZ_R9 = 27;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_QH_L = 40;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GB_C = 42;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_CS_C = 34;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_ZJTS = 11;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_CJTS = 10;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_QD_L = 30;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_QDCZ_C = 43;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GMLB2 = 45;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GKTS_ZFB = 59;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GMWDB = 49;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GMXSB = 48;
	public static final int FRAME_GODSWAR_UI_BUTTON_CZ_R4 = 22;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GMLB3 = 46;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GM2 = 39;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_JBCZ_L = 33;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GMJB = 52;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_2QDQX = 0;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_HDDT_R = 35;
	public static final int FRAME_GODSWAR_UI_BUTTON_CZ_R8 = 26;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_JX = 13;
	public static final int FRAME_GODSWAR_UI_BUTTON_CZ_R5 = 23;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_FHSJDT_D = 38;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GKTS_SF_DX = 56;
	public static final int FRAME_GODSWAR_UI_BUTTON_CZ_RXG = 28;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_CWBG_C = 37;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_JXYX_U = 36;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GKTS_CZ = 55;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GKTS_SF_YD = 57;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GMLB = 44;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GKTS_AYX = 58;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_GJTS = 12;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_QH = 5;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_QD_C = 29;
	public static final int FRAME_GODSWAR_UI_BUTTON_CZ_JB = 16;
	public static final int FRAME_GODSWAR_UI_BUTTON_BUTTON_JL = 6;
	public static final int FRAME_GODSWAR_UI_BUTTON_CZ_R6 = 24;
	public static final int FRAME_GODSWAR_UI_BUTTON_CJ_DC = 17;
	public static final int FRAME_GODSWAR_UI_BUTTON_CZ_R3 = 21;
	public static final int FRAME_GODSWAR_UI_BUTTON_CZ_R0 = 18;
	public static final int FRAME_GODSWAR_UI_BUTTON_CZ_R1 = 19;
	public static final int FRAME_GODSWAR_UI_BUTTON_CZ_NMQY = 15;
	public static final int FRAME_GODSWAR_UI_BUTTON_CZ_R2 = 20;
	/**
	 * BXCJ has ten frames. JYZJL is 0 and XZBX is 1. XZBX0 to XZBX4 are 2 to 6, so XZBXn is n + 2;
	 * XZBX3, for example, is 5. BX_1 to BX_3 are 7 to 9, so BX_n is n + 6.
	 */
	public static final int FRAME_GODSWAR_UI_BXCJ_BX_JYZJL = 0;
	public static final int FRAME_GODSWAR_UI_BXCJ_BX_XZBX3 = 5;
	public static final int FRAME_GODSWAR_UI_BXCJ_BX_XZBX4 = 6;
	public static final int FRAME_GODSWAR_UI_BXCJ_BX_XZBX0 = 2;
	public static final int FRAME_GODSWAR_UI_BXCJ_BX_1 = 7;
	public static final int FRAME_GODSWAR_UI_BXCJ_BX_XZBX1 = 3;
	public static final int FRAME_GODSWAR_UI_BXCJ_BX_XZBX2 = 4;
	public static final int FRAME_GODSWAR_UI_BXCJ_BX_2 = 8;
	public static final int FRAME_GODSWAR_UI_BXCJ_BX_3 = 9;
	public static final int FRAME_GODSWAR_UI_BXCJ_BX_XZBX = 1;
	/**
	 * BZJM has fifty-seven frames, 0 to 56, none repeated. It contains three ten-digit runs:
	 * BZJM_0 to BZJM_9 at 16 to 25, BZJM_R0 to R9 at 29 to 38, and BZJM_B0 to B9 at 40 to 49. Each
	 * run is contiguous and ascending, so digit d maps to the run's start plus d. Digit 7 gives
	 * 23, 36 and 47 in the three runs.
	 */
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_BZTM = 56;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_BZJS = 10;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_NEW = 51;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_GMAN = 55;
	/**
	 * BZQH_DT at 11, BZQH_JIA at 12 and the three BZQH_JIAN frames at 13 to 15 together fill 11 to
	 * 15 without a gap.
	 */
	public static final int FRAME_GODSWAR_UI_BZJM_BZQH_JIAN = 13;
	public static final int FRAME_GODSWAR_UI_BZJM_BZQH_JIAN2 = 14;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_YZB = 52;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_KB = 4;
	public static final int FRAME_GODSWAR_UI_BZJM_BZQH_DT = 11;
	public static final int FRAME_GODSWAR_UI_BZJM_BZQH_JIAN3 = 15;
	public static final int FRAME_GODSWAR_UI_BZJM_BZQH_JIA = 12;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_ZB = 5;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_YC = 6;
	/**
	 * The R run ends with R9 at 38, and BZJM_RB follows at 39, directly before B0 at 40. One step
	 * past R9 therefore lands on RB, not on B0.
	 */
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_R9 = 38;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_R0 = 29;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_R2 = 31;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_R1 = 30;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_R4 = 33;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_R3 = 32;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_R5 = 34;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_R7 = 36;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_R6 = 35;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_R8 = 37;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_QH = 3;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_JH = 26;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_KJJ = 28;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_LV = 27;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_WFYC = 9;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_WH = 54;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_YDSX = 8;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_K = 2;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_S = 1;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_BZK = 50;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM = 0;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_WKF = 7;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_BZL = 53;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_RB = 39;
	/**
	 * These digit frames are declared from 9 down, but the values ascend with the digit from
	 * BZJM_0 at 16, the base of this run.
	 */
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_9 = 25;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_8 = 24;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_7 = 23;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_5 = 21;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_4 = 20;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_3 = 19;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_6 = 22;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_2 = 18;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_1 = 17;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_0 = 16;
	/**
	 * B0 to B9 are declared in ascending order and take 40 to 49; BZK follows at 50, with
	 * BZJM_NEW, YZB, BZL, WH, GMAN and BZTM completing the sprite at 51 to 56.
	 */
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_B0 = 40;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_B1 = 41;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_B2 = 42;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_B3 = 43;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_B4 = 44;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_B5 = 45;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_B6 = 46;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_B7 = 47;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_B8 = 48;
	public static final int FRAME_GODSWAR_UI_BZJM_BZJM_B9 = 49;
	/**
	 * CJ has five frames, 0 to 4, declared out of order.
	 */
	public static final int FRAME_GODSWAR_UI_CJ_CJ_S = 3;
	public static final int FRAME_GODSWAR_UI_CJ_CJBJ = 4;
	public static final int FRAME_GODSWAR_UI_CJ_CJJM = 0;
	public static final int FRAME_GODSWAR_UI_CJ_CJWDC = 2;
	public static final int FRAME_GODSWAR_UI_CJ_CJYDC = 1;
	/**
	 * COMMON has fifteen frames, 0 to 14, none repeated. JB and JB2 sit at 2 and 4, and QD and QD2
	 * at 1 and 3, so the second frame of each pair is not next to the first.
	 */
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_XL = 5;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_RS = 7;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_YZB = 14;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_FYL = 9;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_GJL = 8;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_NL = 6;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_JB = 2;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_NEWS = 11;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_STAR = 10;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_YJT = 12;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_JB2 = 4;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_SJT = 13;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_SELECT = 0;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_QD = 1;
	public static final int FRAME_GODSWAR_UI_COMMON_COMMON_QD2 = 3;
	/**
	 * CZ has a single frame at 0, as do MAPDLTS and MAPSQS further down.
	 */
	public static final int FRAME_GODSWAR_UI_CZ_CZJM = 0;
	/**
	 * HELP has eleven frames: BZHELP 0, ZDHELP 1, HELP_1 to HELP_5 at 2 to 6 (HELP_n is n + 1),
	 * then HUANGDIAN 7, HUIDIAN 8, YOU 9 and ZUO 10.
	 */
	public static final int FRAME_GODSWAR_UI_HELP_HELP_1 = 2;
	public static final int FRAME_GODSWAR_UI_HELP_HELP_4 = 5;
	public static final int FRAME_GODSWAR_UI_HELP_HUANGDIAN = 7;
	public static final int FRAME_GODSWAR_UI_HELP_HELP_5 = 6;
	public static final int FRAME_GODSWAR_UI_HELP_HELP_2 = 3;
	public static final int FRAME_GODSWAR_UI_HELP_HELP_3 = 4;
	public static final int FRAME_GODSWAR_UI_HELP_ZDHELP = 1;
	public static final int FRAME_GODSWAR_UI_HELP_HUIDIAN = 8;
	public static final int FRAME_GODSWAR_UI_HELP_BZHELP = 0;
	public static final int FRAME_GODSWAR_UI_HELP_YOU = 9;
	public static final int FRAME_GODSWAR_UI_HELP_ZUO = 10;
	/**
	 * INTERFACE2 has seventy-six frames, 0 to 75, none repeated. The lowest slots are SDS2 0,
	 * DLTS2 1, SDS3 2, DLTS3 3 and the two ICON frames at 4 and 5. Most of the rest come in
	 * numbered runs. JSXT at 49 is followed by JNDJ_KJ3 at 50 and JNDJ_KJ7 at 51, so the digits in
	 * those two names are not offsets.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JNDJ_KJ3 = 50;
	/**
	 * LXTS_1 to LXTS_5 take the top five slots, 71 to 75, so LXTS_n is n + 70.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE2_LXTS_5 = 75;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_LXTS_4 = 74;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_LXTS_3 = 73;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_LXTS_2 = 72;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_LXTS_1 = 71;
	/**
	 * CDSJWD, CDSJWD1 and CDSJWD2 are 40 to 42. NLZBZ, NLZBZ1 and NLZBZ2 are 43 to 45. RKLZBZ and
	 * RKLZBZ1 are 46 and 47, and RKZBZ2 is 48.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE2_CDSJWD2 = 42;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_RKLZBZ1 = 47;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_DLTS2 = 1;
	/**
	 * SFX1 to SFX19 run in step from 6 to 24, so SFXn is n + 5 across that range; SFX12, for
	 * example, is 17.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX15 = 20;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX18 = 23;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX19 = 24;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX16 = 21;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX13 = 18;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX14 = 19;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX17 = 22;
	/**
	 * SFX110 is 25, the slot right after SFX19, so the n + 5 relation of SFX1 to SFX19 does not
	 * give its value.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX110 = 25;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_ZDSL = 37;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_NLZBZ1 = 44;
	/**
	 * JS_0 to JS_9 fill 26 to 35, so JS_n is n + 26, and JS_W follows at 36. After them come ZDSL
	 * 37, ZDKS 38 and ZDSB 39.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JS_W = 36;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JS_8 = 34;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JS_7 = 33;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JS_9 = 35;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JS_3 = 29;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JS_4 = 30;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JS_5 = 31;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JS_6 = 32;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JS_0 = 26;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JS_1 = 27;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JS_2 = 28;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_NLZBZ2 = 45;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_DLTS3 = 3;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JNDJ_KJ7 = 51;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX8 = 13;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX1 = 6;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_CDSJWD1 = 41;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX3 = 8;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX2 = 7;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX5 = 10;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX4 = 9;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SDS2 = 0;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_ZDKS = 38;
	/**
	 * The DJTS entries fill 65 to 70: SZJ 65, XP 66, NLP 67, SL 68, GJTS 69 and FYTS 70. They
	 * follow XBXT at 63 and CBXT at 64.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE2_DJTS_GJTS = 69;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_XBXT = 63;
	/**
	 * XTNLT_WZ0 to WZ9 fill 52 to 61, so WZn is n + 52, and XTNLT_WZXG follows at 62. WZ7, for
	 * example, is 59.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE2_XTNLT_WZ1 = 53;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_ZDSB = 39;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_XTNLT_WZXG = 62;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_CDSJWD = 40;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_DJTS_FYTS = 70;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_DJTS_NLP = 67;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_DJTS_SL = 68;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_DJTS_SZJ = 65;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_DJTS_XP = 66;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX7 = 12;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_XTNLT_WZ0 = 52;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SDS3 = 2;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_NLZBZ = 43;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_XTNLT_WZ7 = 59;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_XTNLT_WZ4 = 56;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_JSXT = 49;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_XTNLT_WZ3 = 55;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_XTNLT_WZ8 = 60;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX12 = 17;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_ICON53_327027 = 5;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX11 = 16;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_XTNLT_WZ6 = 58;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX9 = 14;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_RKZBZ2 = 48;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_XTNLT_WZ2 = 54;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_XTNLT_WZ9 = 61;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_XTNLT_WZ5 = 57;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX6 = 11;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_ICON52_275027 = 4;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_RKLZBZ = 46;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_SFX10 = 15;
	public static final int FRAME_GODSWAR_UI_INTERFACE2_CBXT = 64;
	/**
	 * INTERFACE has ninety-three frames, 0 to 92, none repeated. Apart from slots 0 to 13 and a
	 * few single entries, it is built from ten-digit runs, each contiguous and ascending. CBXT is
	 * 45 here, while the CBXT frame of INTERFACE2 is 64.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE_CBXT = 45;
	public static final int FRAME_GODSWAR_UI_INTERFACE_DLTS1 = 6;
	/**
	 * HZ_0 to HZ_9 fill 14 to 23, so HZ_n is n + 14, and HZ_JH follows at 24; HZ_3 is 17.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE_HZ_3 = 17;
	public static final int FRAME_GODSWAR_UI_INTERFACE_ZHBZ_S3 = 11;
	public static final int FRAME_GODSWAR_UI_INTERFACE_HZ_2 = 16;
	public static final int FRAME_GODSWAR_UI_INTERFACE_HZ_9 = 23;
	public static final int FRAME_GODSWAR_UI_INTERFACE_HZ_1 = 15;
	public static final int FRAME_GODSWAR_UI_INTERFACE_HZ_0 = 14;
	/**
	 * NL_0 to NL_9 fill 25 to 34, so NL_n is n + 25; NL_7 is 32.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE_NL_2 = 27;
	public static final int FRAME_GODSWAR_UI_INTERFACE_NL_1 = 26;
	public static final int FRAME_GODSWAR_UI_INTERFACE_NL_0 = 25;
	/**
	 * Slots 0 to 4 hold PTBOSS_SDSTOP, SQS_SDSTOP, DLTS_SDSTOP, ZDSCJL_SDSTOP2 and
	 * ZDSCJL_DLTSTOP2. Then come SDS1 5, DLTS1 6, ZHBZ 7, ZHBZ_KJ 8, ZHBZ_S1 to S3 at 9 to 11,
	 * JNDJ 12 and JNDJ_KJ 13.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE_PTBOSS_SDSTOP = 0;
	public static final int FRAME_GODSWAR_UI_INTERFACE_NL_3 = 28;
	public static final int FRAME_GODSWAR_UI_INTERFACE_HZ_5 = 19;
	public static final int FRAME_GODSWAR_UI_INTERFACE_HZ_4 = 18;
	public static final int FRAME_GODSWAR_UI_INTERFACE_HZ_7 = 21;
	public static final int FRAME_GODSWAR_UI_INTERFACE_HZ_6 = 20;
	public static final int FRAME_GODSWAR_UI_INTERFACE_HZ_8 = 22;
	/**
	 * YX_DM at 68 and YX_XT at 69 sit between SZ_RG at 67 and BZJM_Y0 at 70.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE_YX_DM = 68;
	public static final int FRAME_GODSWAR_UI_INTERFACE_YX_XT = 69;
	public static final int FRAME_GODSWAR_UI_INTERFACE_ZHBZ_KJ = 8;
	public static final int FRAME_GODSWAR_UI_INTERFACE_NL_5 = 30;
	public static final int FRAME_GODSWAR_UI_INTERFACE_NL_4 = 29;
	public static final int FRAME_GODSWAR_UI_INTERFACE_NL_7 = 32;
	public static final int FRAME_GODSWAR_UI_INTERFACE_NL_6 = 31;
	public static final int FRAME_GODSWAR_UI_INTERFACE_HZ_JH = 24;
	public static final int FRAME_GODSWAR_UI_INTERFACE_NL_9 = 34;
	public static final int FRAME_GODSWAR_UI_INTERFACE_NL_8 = 33;
	/**
	 * JB_0 to JB_9 fill 35 to 44, so JB_n is n + 35. CBXT at 45 sits between this run and SZ_Y0 at
	 * 46.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE_JB_1 = 36;
	public static final int FRAME_GODSWAR_UI_INTERFACE_JB_0 = 35;
	public static final int FRAME_GODSWAR_UI_INTERFACE_JB_3 = 38;
	public static final int FRAME_GODSWAR_UI_INTERFACE_JB_2 = 37;
	public static final int FRAME_GODSWAR_UI_INTERFACE_JB_5 = 40;
	public static final int FRAME_GODSWAR_UI_INTERFACE_JB_4 = 39;
	public static final int FRAME_GODSWAR_UI_INTERFACE_JB_7 = 42;
	public static final int FRAME_GODSWAR_UI_INTERFACE_JB_6 = 41;
	public static final int FRAME_GODSWAR_UI_INTERFACE_JB_9 = 44;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SQS_SDSTOP = 1;
	public static final int FRAME_GODSWAR_UI_INTERFACE_JNDJ_KJ = 13;
	public static final int FRAME_GODSWAR_UI_INTERFACE_JB_8 = 43;
	public static final int FRAME_GODSWAR_UI_INTERFACE_JNDJ = 12;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_RG = 67;
	public static final int FRAME_GODSWAR_UI_INTERFACE_ZHBZ_S1 = 9;
	public static final int FRAME_GODSWAR_UI_INTERFACE_ZHBZ_S2 = 10;
	/**
	 * SZ_R0 to SZ_R9 fill 57 to 66, so SZ_Rn is n + 57, and SZ_RG closes the run at 67. The
	 * parallel run SZ_Y0 to SZ_Y9 fills 46 to 55, closed by SZ_YG at 56.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_R1 = 58;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_R0 = 57;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_Y9 = 55;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_R3 = 60;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_R2 = 59;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SDS1 = 5;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_R5 = 62;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_R4 = 61;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_R7 = 64;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_R6 = 63;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_R9 = 66;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_R8 = 65;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_Y3 = 49;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_Y2 = 48;
	/**
	 * G_RED0 to G_RED9 fill 81 to 90, so G_REDn is n + 81. G_REDB follows at 91 and G_REDP at 92,
	 * the highest frame in this sprite. GOLD_AMOUNT sits just below the run, at 80.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE_G_RED6 = 87;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_Y1 = 47;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_Y0 = 46;
	public static final int FRAME_GODSWAR_UI_INTERFACE_ZDSCJL_DLTSTOP2 = 4;
	public static final int FRAME_GODSWAR_UI_INTERFACE_DLTS_SDSTOP = 2;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_Y7 = 53;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_Y6 = 52;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_Y5 = 51;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_Y4 = 50;
	public static final int FRAME_GODSWAR_UI_INTERFACE_G_RED3 = 84;
	public static final int FRAME_GODSWAR_UI_INTERFACE_G_RED2 = 83;
	public static final int FRAME_GODSWAR_UI_INTERFACE_G_RED1 = 82;
	public static final int FRAME_GODSWAR_UI_INTERFACE_G_RED0 = 81;
	public static final int FRAME_GODSWAR_UI_INTERFACE_G_RED9 = 90;
	public static final int FRAME_GODSWAR_UI_INTERFACE_G_RED8 = 89;
	public static final int FRAME_GODSWAR_UI_INTERFACE_ZDSCJL_SDSTOP2 = 3;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_Y8 = 54;
	public static final int FRAME_GODSWAR_UI_INTERFACE_SZ_YG = 56;
	public static final int FRAME_GODSWAR_UI_INTERFACE_ZHBZ = 7;
	public static final int FRAME_GODSWAR_UI_INTERFACE_G_REDP = 92;
	public static final int FRAME_GODSWAR_UI_INTERFACE_G_REDB = 91;
	public static final int FRAME_GODSWAR_UI_INTERFACE_G_RED7 = 88;
	public static final int FRAME_GODSWAR_UI_INTERFACE_G_RED4 = 85;
	public static final int FRAME_GODSWAR_UI_INTERFACE_G_RED5 = 86;
	public static final int FRAME_GODSWAR_UI_INTERFACE_GOLD_AMOUNT = 80;
	/**
	 * BZJM_Y0 to BZJM_Y9 fill 70 to 79, so BZJM_Yn is n + 70. These are frames of INTERFACE,
	 * separate from the BZJM sprite's own digit frames at 16 to 25.
	 */
	public static final int FRAME_GODSWAR_UI_INTERFACE_BZJM_Y9 = 79;
	public static final int FRAME_GODSWAR_UI_INTERFACE_BZJM_Y8 = 78;
	public static final int FRAME_GODSWAR_UI_INTERFACE_BZJM_Y6 = 76;
	public static final int FRAME_GODSWAR_UI_INTERFACE_BZJM_Y7 = 77;
	public static final int FRAME_GODSWAR_UI_INTERFACE_BZJM_Y4 = 74;
	public static final int FRAME_GODSWAR_UI_INTERFACE_BZJM_Y5 = 75;
	public static final int FRAME_GODSWAR_UI_INTERFACE_BZJM_Y2 = 72;
	public static final int FRAME_GODSWAR_UI_INTERFACE_BZJM_Y3 = 73;
	public static final int FRAME_GODSWAR_UI_INTERFACE_BZJM_Y0 = 70;
	public static final int FRAME_GODSWAR_UI_INTERFACE_BZJM_Y1 = 71;
	/**
	 * JNDFWZ and JNWFWZ each have two frames, JNFC 0 and JNSZ 1, with the same tail names in both.
	 * The sprite id, 80 or 81, is what tells them apart.
	 */
	public static final int FRAME_GODSWAR_UI_JNDFWZ_GODSWAR_JNSZ = 1;
	public static final int FRAME_GODSWAR_UI_JNDFWZ_GODSWAR_JNFC = 0;
	public static final int FRAME_GODSWAR_UI_JNWFWZ_GODSWAR_JNFC = 0;
	public static final int FRAME_GODSWAR_UI_JNWFWZ_GODSWAR_JNSZ = 1;
	/**
	 * LXSZ has nine frames. SQS_BZSJ is 0. YXJM_BS1 to BS4 are 1 to 4, so BSn is n. BZSJ_TS1 to
	 * TS4 are 5 to 8, so TSn is n + 4.
	 */
	public static final int FRAME_GODSWAR_UI_LXSZ_YXJM_BS1 = 1;
	public static final int FRAME_GODSWAR_UI_LXSZ_BZSJ_TS2 = 6;
	public static final int FRAME_GODSWAR_UI_LXSZ_SQS_BZSJ = 0;
	public static final int FRAME_GODSWAR_UI_LXSZ_BZSJ_TS1 = 5;
	public static final int FRAME_GODSWAR_UI_LXSZ_YXJM_BS4 = 4;
	public static final int FRAME_GODSWAR_UI_LXSZ_BZSJ_TS4 = 8;
	public static final int FRAME_GODSWAR_UI_LXSZ_YXJM_BS3 = 3;
	public static final int FRAME_GODSWAR_UI_LXSZ_YXJM_BS2 = 2;
	public static final int FRAME_GODSWAR_UI_LXSZ_BZSJ_TS3 = 7;
	public static final int FRAME_GODSWAR_UI_MAPDLTS_MAPDLTS = 0;
	public static final int FRAME_GODSWAR_UI_MAPSQS_MAPSQS = 0;
	/**
	 * MAP has thirty-nine frames, 0 to 38. GK1 to GK21 fill 0 to 20, so GKn is n minus 1; GK14 is
	 * 13. SZJ3, SZJ2 and SZJ1 follow at 21, 22 and 23, numbered backwards. SJ0 to SJ9 fill 24 to
	 * 33 (SJn is n + 24). Then come SJMH 34, TSK 35, TGJM 36, TUTORIALS 37 and GUANG 38.
	 */
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SJMH = 34;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SZJ3 = 21;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SZJ2 = 22;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SZJ1 = 23;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK1 = 0;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK11 = 10;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK2 = 1;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK12 = 11;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK3 = 2;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK13 = 12;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK4 = 3;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK14 = 13;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK5 = 4;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK15 = 14;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GUANG = 38;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK6 = 5;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK16 = 15;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK7 = 6;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK17 = 16;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK8 = 7;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK18 = 17;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK9 = 8;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK19 = 18;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK10 = 9;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK20 = 19;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_GK21 = 20;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SJ1 = 25;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SJ0 = 24;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SJ3 = 27;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SJ2 = 26;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SJ5 = 29;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SJ4 = 28;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SJ7 = 31;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SJ6 = 30;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SJ9 = 33;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_SJ8 = 32;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_TSK = 35;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_TGJM = 36;
	public static final int FRAME_GODSWAR_UI_MAP_MAP_TUTORIALS = 37;
	/**
	 * STOP has fourteen frames: STOP 0, STOP2 1, DAOJU 2, DAOJU1 to DAOJU8 at 3 to 10 (DAOJUn is n
	 * + 2), SHOP_TM 11, SHOP_JDT 12 and STOP3 13. STOP3 is therefore not adjacent to STOP2.
	 */
	public static final int FRAME_GODSWAR_UI_STOP_DAOJU = 2;
	public static final int FRAME_GODSWAR_UI_STOP_SHOP_JDT = 12;
	public static final int FRAME_GODSWAR_UI_STOP_DAOJU1 = 3;
	public static final int FRAME_GODSWAR_UI_STOP_DAOJU2 = 4;
	public static final int FRAME_GODSWAR_UI_STOP_STOP3 = 13;
	public static final int FRAME_GODSWAR_UI_STOP_DAOJU4 = 6;
	public static final int FRAME_GODSWAR_UI_STOP_DAOJU3 = 5;
	public static final int FRAME_GODSWAR_UI_STOP_DAOJU6 = 8;
	public static final int FRAME_GODSWAR_UI_STOP_DAOJU5 = 7;
	public static final int FRAME_GODSWAR_UI_STOP_DAOJU8 = 10;
	public static final int FRAME_GODSWAR_UI_STOP_STOP = 0;
	public static final int FRAME_GODSWAR_UI_STOP_DAOJU7 = 9;
	public static final int FRAME_GODSWAR_UI_STOP_STOP2 = 1;
	public static final int FRAME_GODSWAR_UI_STOP_SHOP_TM = 11;
	/**
	 * TOPTAG has seventeen frames. TOPTAG is 0. TOPTAG_0 to TOPTAG_9 are 1 to 10, so TOPTAG_n is n
	 * + 1 and TOPTAG_5 is 6. The letters follow: D 11, M 12, X 13, G 14, A 15 and S 16.
	 */
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_G = 14;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_M = 12;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_X = 13;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_0 = 1;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_A = 15;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG = 0;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_D = 11;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_S = 16;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_2 = 3;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_1 = 2;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_4 = 5;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_3 = 4;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_6 = 7;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_5 = 6;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_8 = 9;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_7 = 8;
	public static final int FRAME_GODSWAR_UI_TOPTAG_TOPTAG_9 = 10;
	/**
	 * UI_TUTORIALS frames take fourteen values, 0 to 13, from suffixes between 8192 and 8210, with
	 * 8201, 8204, 8206, 8208 and 8209 absent. The order follows neither the suffix (8193 is 7,
	 * 8210 is 10) nor the thirteen tutorial animations declared earlier.
	 */
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8199 = 13;
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8198 = 12;
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8207 = 9;
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8196 = 2;
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8210 = 10;
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8197 = 3;
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8205 = 8;
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8200 = 4;
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8203 = 5;
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8193 = 7;
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8202 = 6;
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8195 = 11;
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8194 = 1;
	public static final int FRAME_GODSWAR_UI_TUTORIALS_8192 = 0;

	/**
	 * Sprite ids. The 138 SPRITE_ constants other than SPRITECOUNT take every value from 0 to 137
	 * exactly once, declared in no numeric order. The UI sprites form the block 64 to 81:
	 * INTERFACE 64, INTERFACE2 65, COMMON 66, LXSZ 67, MAP 68, HELP 69, TOPTAG 70, BUTTON 71, BXCJ
	 * 72, BZJM 73, CZ 74, MAPSQS 75, MAPDLTS 76, STOP 77, CJ 78, TUTORIALS 79, JNDFWZ 80 and
	 * JNWFWZ 81.
	 */
	public static final int SPRITE_GODSWAR_UI_TOPTAG = 70;
	public static final int SPRITE_GODSWAR_UI_CJ = 78;
	public static final int SPRITE_GODSWAR_UI_COMMON = 66;
	/**
	 * AICON19_30 holds the highest id, 137, one below SPRITECOUNT; ICON68 to ICON70 sit just below
	 * it at 134 to 136.
	 */
	public static final int SPRITE_GODSWAR_AICON19_30 = 137;
	public static final int SPRITE_GODSWAR_ICON70 = 136;
	public static final int SPRITE_GODSWAR_ICON68 = 134;
	public static final int SPRITE_GODSWAR_ICON69 = 135;
	/**
	 * B_01 is 82, directly after the UI block and directly before ICON19 at 83.
	 */
	public static final int SPRITE_GODSWAR_B_01 = 82;
	public static final int SPRITE_GODSWAR_UI_LXSZ = 67;
	public static final int SPRITE_GODSWAR_UI_TUTORIALS = 79;
	public static final int SPRITE_GODSWAR_UI_MAPDLTS = 76;
	public static final int SPRITE_GODSWAR_UI_BXCJ = 72;
	public static final int SPRITE_GODSWAR_UI_STOP = 77;
	public static final int SPRITE_GODSWAR_UI_HELP = 69;
	public static final int SPRITE_GODSWAR_UI_BUTTON = 71;
	public static final int SPRITE_GODSWAR_UI_CZ = 74;
	public static final int SPRITE_GODSWAR_UI_MAP = 68;
	public static final int SPRITE_GODSWAR_UI_MAPSQS = 75;
	public static final int SPRITE_GODSWAR_UI_JNDFWZ = 80;
	public static final int SPRITE_GODSWAR_UI_INTERFACE = 64;
	public static final int SPRITE_GODSWAR_UI_BZJM = 73;
	public static final int SPRITE_GODSWAR_UI_INTERFACE2 = 65;
	public static final int SPRITE_GODSWAR_UI_JNWFWZ = 81;
	/**
	 * The six icon B variants take 115 to 120: ICON50B 115, ICON54B 116, ICON58B 117, ICON59B 118,
	 * ICON60B 119 and ICON61B 120. They lie just after ICON_GOLD at 114 and before ICON_KONG at
	 * 121.
	 */
	public static final int SPRITE_GODSWAR_ICON59B = 118;
	public static final int SPRITE_GODSWAR_ICON58B = 117;
	
	public static final int SPRITE_GODSWAR_ICON54B = 116;
	public static final int SPRITE_GODSWAR_ICON50B = 115;
	/**
	 * JINKUANG03, JINKUANG04 and JINKUANG05 are 56, 57 and 58, ascending with their number.
	 */
	public static final int SPRITE_GODSWAR_JINKUANG03 = 56;
	
	public static final int SPRITE_GODSWAR_JINKUANG04 = 57;
	/**
	 * The lettered scene sprites take 32 to 35: BATTLE01G 32, BATTLE01F 33, BATTLE03F 34 and
	 * OBJECT04 35, right after HERO02 at 31. The plain scenes BATTLE01 to BATTLE03 are at 59 to
	 * 61, and OBJECT01 and OBJECT02 at 62 and 63.
	 */
	public static final int SPRITE_GODSWAR_SIGHT_BATTLE03F = 34;
	public static final int SPRITE_GODSWAR_JINKUANG05 = 58;
	public static final int SPRITE_GODSWAR_SIGHT_OBJECT04 = 35;
	public static final int SPRITE_GODSWAR_SIGHT_BATTLE01G = 32;
	public static final int SPRITE_GODSWAR_ICON61B = 120;
	public static final int SPRITE_GODSWAR_ICON60B = 119;
	public static final int SPRITE_GODSWAR_SIGHT_BATTLE01F = 33;
	/**
	 * JIAN03 is 48, after the last single-animation B sprite, BOSS05B at 47, and before the SFX
	 * block that starts at 49.
	 */
	public static final int SPRITE_GODSWAR_SIGHT_JIAN03 = 48;
	
	public static final int SPRITE_GODSWAR_ICON_GOLD = 114;
	public static final int SPRITE_GODSWAR_ICON61 = 133;
	public static final int SPRITE_GODSWAR_ICON60 = 132;
	public static final int SPRITE_GODSWAR_ICON59 = 131;
	/**
	 * The SFX sprites take 49 to 55: SFXJN56 49, SFXJN57 50, SFXJN62 51, SFXJN63 52, SFXDH 53,
	 * SFXCB 54 and SFXZB 55.
	 */
	public static final int SPRITE_GODSWAR_SFXJN63 = 52;
	public static final int SPRITE_GODSWAR_SFXDH = 53;
	public static final int SPRITE_GODSWAR_SFXJN62 = 51;
	public static final int SPRITE_GODSWAR_ICON58 = 130;
	public static final int SPRITE_GODSWAR_SFXJN57 = 50;
	public static final int SPRITE_GODSWAR_SFXJN56 = 49;
	public static final int SPRITE_GODSWAR_ICON57 = 129;
	public static final int SPRITE_GODSWAR_ICON56 = 128;
	public static final int SPRITE_GODSWAR_ICON55 = 127;
	public static final int SPRITE_GODSWAR_SFXZB = 55;
	public static final int SPRITE_GODSWAR_ICON54 = 126;
	public static final int SPRITE_GODSWAR_SFXCB = 54;
	public static final int SPRITE_GODSWAR_ICON53 = 125;
	public static final int SPRITE_GODSWAR_ICON52 = 124;
	public static final int SPRITE_GODSWAR_ICON51 = 123;
	/**
	 * ICON50 to ICON61 form a run at 122 to 133, where the id is the icon number plus 72, so
	 * ICON55 is 127. ICON68 to ICON70 form another run at 134 to 136, number plus 66.
	 */
	public static final int SPRITE_GODSWAR_ICON50 = 122;
	/**
	 * ICON19 to ICON49 are contiguous at 83 to 113, so their id is the icon number plus 64: ICON35
	 * is 99 and ICON49 is 113.
	 */
	public static final int SPRITE_GODSWAR_ICON49 = 113;
	/**
	 * ICON_KONG at 121 and the B icons at 115 to 120 separate the two main icon runs, so the
	 * plus-64 relation of ICON19 to ICON49 does not give the id of ICON50.
	 */
	public static final int SPRITE_GODSWAR_ICON_KONG = 121;
	public static final int SPRITE_GODSWAR_ICON48 = 112;
	public static final int SPRITE_GODSWAR_ICON47 = 111;
	public static final int SPRITE_GODSWAR_ICON46 = 110;
	public static final int SPRITE_GODSWAR_ICON44 = 108;
	public static final int SPRITE_GODSWAR_ICON43 = 107;
	public static final int SPRITE_GODSWAR_ICON42 = 106;
	public static final int SPRITE_GODSWAR_ICON45 = 109;
	public static final int SPRITE_GODSWAR_ICON41 = 105;
	public static final int SPRITE_GODSWAR_ICON40 = 104;
	public static final int SPRITE_GODSWAR_SIGHT_OBJECT01 = 62;
	public static final int SPRITE_GODSWAR_ICON38 = 102;
	public static final int SPRITE_GODSWAR_ICON39 = 103;
	public static final int SPRITE_GODSWAR_ICON37 = 101;
	public static final int SPRITE_GODSWAR_ICON36 = 100;
	public static final int SPRITE_GODSWAR_ICON35 = 99;
	public static final int SPRITE_GODSWAR_ICON34 = 98;
	public static final int SPRITE_GODSWAR_ICON33 = 97;
	public static final int SPRITE_GODSWAR_ICON32 = 96;
	public static final int SPRITE_GODSWAR_ICON31 = 95;
	public static final int SPRITE_GODSWAR_ICON30 = 94;
	public static final int SPRITE_GODSWAR_SIGHT_OBJECT02 = 63;
	public static final int SPRITE_GODSWAR_ICON29 = 93;
	public static final int SPRITE_GODSWAR_ICON27 = 91;
	public static final int SPRITE_GODSWAR_ICON26 = 90;
	public static final int SPRITE_GODSWAR_ICON25 = 89;
	public static final int SPRITE_GODSWAR_ICON24 = 88;
	public static final int SPRITE_GODSWAR_ICON23 = 87;
	public static final int SPRITE_GODSWAR_ICON22 =86;
	public static final int SPRITE_GODSWAR_ICON21 = 85;
	public static final int SPRITE_GODSWAR_ICON28 = 92;
	public static final int SPRITE_GODSWAR_ICON20 = 84;
	public static final int SPRITE_GODSWAR_ICON19 = 83;
	/**
	 * BATTLE01, BATTLE02 and BATTLE03 are 59, 60 and 61.
	 */
	public static final int SPRITE_GODSWAR_SIGHT_BATTLE01 = 59;
	/**
	 * HERO01 is 30 and HERO02 is 31. HERO01B is 36, the first of the twelve single-animation B
	 * sprites that fill 36 to 47.
	 */
	public static final int SPRITE_GODSWAR_ART_HERO02 = 31;
	public static final int SPRITE_GODSWAR_SIGHT_BATTLE03 = 61;
	public static final int SPRITE_GODSWAR_ART_HERO01 = 30;
	public static final int SPRITE_GODSWAR_ART_HERO01B = 36;
	public static final int SPRITE_GODSWAR_ART_BOSS06 = 29;
	public static final int SPRITE_GODSWAR_ART_BOSS05 = 28;
	public static final int SPRITE_GODSWAR_ART_BOSS04 = 27;
	/**
	 * BOSS05B at 47 closes the B block. Inside it: HERO01B 36, BATMAN02B 37, BATMAN05B 38,
	 * BATMAN06B 39, BATMAN11B 40, BOSS02B 41, BATMAN14B 42, BATMAN16B 43, BATMAN17B 44, BATMAN18B
	 * 45 and BATMAN20B 46.
	 */
	public static final int SPRITE_GODSWAR_ART_BOSS05B = 47;
	public static final int SPRITE_GODSWAR_SIGHT_BATTLE02 = 60;
	/**
	 * BOSS01 to BOSS03 take 12 to 14, in the middle of the unit ids, which pushes BATMAN13 to 15.
	 * BOSS04 to BOSS06 come after BATMAN24, at 27 to 29.
	 */
	public static final int SPRITE_GODSWAR_ART_BOSS01 = 12;
	public static final int SPRITE_GODSWAR_ART_BOSS02 = 13;
	public static final int SPRITE_GODSWAR_ART_BOSS02B = 41;
	public static final int SPRITE_GODSWAR_ART_BOSS03 = 14;
	public static final int SPRITE_GODSWAR_ART_BATMAN24 = 26;
	/**
	 * BATMAN01 to BATMAN12 are 0 to 11, so the id is the number minus 1; BATMAN07 is 6. BATMAN13
	 * to BATMAN24 are 15 to 26, so the id is the number plus 2; BATMAN20 is 22.
	 */
	public static final int SPRITE_GODSWAR_ART_BATMAN01 = 0;
	public static final int SPRITE_GODSWAR_ART_BATMAN02 = 1;
	public static final int SPRITE_GODSWAR_ART_BATMAN23 = 25;
	public static final int SPRITE_GODSWAR_ART_BATMAN22 = 24;
	public static final int SPRITE_GODSWAR_ART_BATMAN21 = 23;
	public static final int SPRITE_GODSWAR_ART_BATMAN20 = 22;
	public static final int SPRITE_GODSWAR_ART_BATMAN03 = 2;
	public static final int SPRITE_GODSWAR_ART_BATMAN04 = 3;
	public static final int SPRITE_GODSWAR_ART_BATMAN05 = 4;
	public static final int SPRITE_GODSWAR_ART_BATMAN06 = 5;
	public static final int SPRITE_GODSWAR_ART_BATMAN07 = 6;
	public static final int SPRITE_GODSWAR_ART_BATMAN08 = 7;
	public static final int SPRITE_GODSWAR_ART_BATMAN09 = 8;
	public static final int SPRITE_GODSWAR_ART_BATMAN10 = 9;
	public static final int SPRITE_GODSWAR_ART_BATMAN11 = 10;
	public static final int SPRITE_GODSWAR_ART_BATMAN20B = 46;
	public static final int SPRITE_GODSWAR_ART_BATMAN19 = 21;
	public static final int SPRITE_GODSWAR_ART_BATMAN18B = 45;
	public static final int SPRITE_GODSWAR_ART_BATMAN18 = 20;
	public static final int SPRITE_GODSWAR_ART_BATMAN17B = 44;
	public static final int SPRITE_GODSWAR_ART_BATMAN17 = 19;
	public static final int SPRITE_GODSWAR_ART_BATMAN16B = 43;
	public static final int SPRITE_GODSWAR_ART_BATMAN16 = 18;
	public static final int SPRITE_GODSWAR_ART_BATMAN02B = 37;
	public static final int SPRITE_GODSWAR_ART_BATMAN15 = 17;
	public static final int SPRITE_GODSWAR_ART_BATMAN14B = 42;
	public static final int SPRITE_GODSWAR_ART_BATMAN14 = 16;
	public static final int SPRITE_GODSWAR_ART_BATMAN13 = 15;
	public static final int SPRITE_GODSWAR_ART_BATMAN12 = 11;
	public static final int SPRITE_GODSWAR_ART_BATMAN11B = 40;
	public static final int SPRITE_GODSWAR_ART_BATMAN06B = 39;
	public static final int SPRITE_GODSWAR_ART_BATMAN05B = 38;



	/**
	 * SPRITECOUNT is 138: one more than the highest id, 137, and equal to the number of SPRITE_
	 * ids. An array of this length has one slot per sprite, and every id is a valid index. A
	 * further sprite given id 138 would fall outside such an array unless this count is raised
	 * with it.
	 */
	public static final int SPRITECOUNT = 138;
}
