/*
 * Holds a serializable record of thirty-eight integer settings plus a caption, an id and a name.
 * Each value is reached through its own getter and setter, with no checks on the values. Unset
 * ints read as 0 and unset strings as null.
 */
package com.tormevo.maxremote.model;

import java.io.Serializable;

public class RemoteSettings implements Serializable {

	/**
	 * Numbered settings setting1 to setting38 start at 0 and keep that value until their setter
	 * runs; any int, negatives included, is stored as given.
	 */
	private int setting1;
	private int setting2;
	private int setting3;
	private int setting4;
	private int setting5;
	private int setting6;
	private int setting7;
	private int setting8;
	private int setting9;
	private int setting10;
	private int setting11;
	private int setting12;
	private int setting13;
	private int setting14;
	private int setting15;
	private int setting16;
	private int setting17;
	private int setting18;
	private int setting19;
	private int setting20;
	private int setting21;
	private int setting22;
	private int setting23;
	private int setting24;
	private int setting25;
	private int setting26;
	private int setting27;
	private int setting28;
	private int setting29;
	private int setting30;
	private int setting31;
	private int setting32;
	private int setting33;
	private int setting34;
	private int setting35;
	private int setting36;
	private int setting37;
	private int setting38;
	/**
	 * Caption text, which stays null until setCaption runs.
	 */
	private String caption;
	/**
	 * Numeric identifier, which stays 0 until setId runs.
	 */
	private long id;
	/**
	 * Display name, which stays null until setName runs.
	 */
	private String name;

	public int getSetting25() {
		return setting25;
	}

	public void setSetting25(int setting25) {
		this.setting25 = setting25;
	}

	public int getSetting26() {
		return setting26;
	}

	public void setSetting26(int setting26) {
		this.setting26 = setting26;
	}

	public int getSetting27() {
		return setting27;
	}

	public void setSetting27(int setting27) {
		this.setting27 = setting27;
	}

	public int getSetting28() {
		return setting28;
	}

	public void setSetting28(int setting28) {
		this.setting28 = setting28;
	}

	public int getSetting29() {
		return setting29;
	}

	public void setSetting29(int setting29) {
		this.setting29 = setting29;
	}

	public int getSetting30() {
		return setting30;
	}

	public void setSetting30(int setting30) {
		this.setting30 = setting30;
	}

	public int getSetting31() {
		return setting31;
	}

	public void setSetting31(int setting31) {
		this.setting31 = setting31;
	}

	public int getSetting32() {
		return setting32;
	}

	public void setSetting32(int setting32) {
		this.setting32 = setting32;
	}

	public int getSetting33() {
		return setting33;
	}

	public void setSetting33(int setting33) {
		this.setting33 = setting33;
	}

	public int getSetting34() {
		return setting34;
	}

	public void setSetting34(int setting34) {
		this.setting34 = setting34;
	}

	public int getSetting35() {
		return setting35;
	}

	public void setSetting35(int setting35) {
		this.setting35 = setting35;
	}

	public int getSetting36() {
		return setting36;
	}

	public void setSetting36(int setting36) {
		this.setting36 = setting36;
	}

	public int getSetting37() {
		return setting37;
	}

	public void setSetting37(int setting37) {
		this.setting37 = setting37;
	}

	public int getSetting38() {
		return setting38;
	}

	public void setSetting38(int setting38) {
		this.setting38 = setting38;
	}

	public String getCaption() {
		// Returns null when no caption has been set.
		return caption;
	}

	

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		// Unlike RemoteConfig.getName, this returns null rather than "" for a missing name.
		return name;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public int getSetting1() {
		return setting1;
	}

	public void setSetting1(int setting1) {
		this.setting1 = setting1;
	}

	public int getSetting2() {
		return setting2;
	}

	public void setSetting2(int setting2) {
		this.setting2 = setting2;
	}

	public int getSetting3() {
		return setting3;
	}

	public void setSetting3(int setting3) {
		this.setting3 = setting3;
	}

	public int getSetting4() {
		return setting4;
	}

	public void setSetting4(int setting4) {
		this.setting4 = setting4;
	}

	public int getSetting5() {
		return setting5;
	}

	public void setSetting5(int setting5) {
		this.setting5 = setting5;
	}

	public int getSetting6() {
		return setting6;
	}

	public void setSetting6(int setting6) {
		this.setting6 = setting6;
	}

	public int getSetting7() {
		return setting7;
	}

	public void setSetting7(int setting7) {
		this.setting7 = setting7;
	}

	public int getSetting8() {
		return setting8;
	}

	public void setSetting8(int setting8) {
		this.setting8 = setting8;
	}

	public int getSetting9() {
		return setting9;
	}

	public void setSetting9(int setting9) {
		this.setting9 = setting9;
	}

	public int getSetting10() {
		return setting10;
	}

	public void setSetting10(int setting10) {
		this.setting10 = setting10;
	}

	public int getSetting11() {
		return setting11;
	}

	public void setSetting11(int setting11) {
		this.setting11 = setting11;
	}

	public int getSetting12() {
		return setting12;
	}

	public void setSetting12(int setting12) {
		this.setting12 = setting12;
	}

	public int getSetting13() {
		return setting13;
	}

	public void setSetting13(int setting13) {
		this.setting13 = setting13;
	}

	public int getSetting14() {
		return setting14;
	}

	public void setSetting14(int setting14) {
		this.setting14 = setting14;
	}

	public int getSetting15() {
		return setting15;
	}

	public void setSetting15(int setting15) {
		this.setting15 = setting15;
	}

	public int getSetting16() {
		return setting16;
	}

	public void setSetting16(int setting16) {
		this.setting16 = setting16;
	}

	public int getSetting17() {
		return setting17;
	}

	public void setSetting17(int setting17) {
		this.setting17 = setting17;
	}

	public int getSetting18() {
		return setting18;
	}

	public void setSetting18(int setting18) {
		this.setting18 = setting18;
	}

	public int getSetting19() {
		return setting19;
	}

	public void setSetting19(int setting19) {
		this.setting19 = setting19;
	}

	public int getSetting20() {
		return setting20;
	}

	public void setSetting20(int setting20) {
		this.setting20 = setting20;
	}

	public int getSetting21() {
		return setting21;
	}

	public void setSetting21(int setting21) {
		this.setting21 = setting21;
	}

	public int getSetting22() {
		return setting22;
	}

	public void setSetting22(int setting22) {
		this.setting22 = setting22;
	}

	public int getSetting23() {
		return setting23;
	}

	public void setSetting23(int setting23) {
		this.setting23 = setting23;
	}

	public int getSetting24() {
		return setting24;
	}

	public void setSetting24(int setting24) {
		this.setting24 = setting24;
	}

}
