/*
 * Holds one remote's id, name, description and twenty numbered icon/button string pairs, which
 * RemoteDao.readRemote fills from a table row and RemoteDao.insertRemote writes back. The class
 * implements Serializable, so instances can go through Java serialization. Each field has a plain
 * setter and getter with no checks. getName is the exception: it returns "" for a null name, which
 * lets RemoteDao.findRemoteId call equals on it without a null check.
 */
package com.tormevo.maxremote.model;

import java.io.Serializable;

/**
 * Classe de armazenamento das configurações para um remote
 * 
 */
public class RemoteConfig implements Serializable {

	/**
	 * Mirrors the _id column; it is set when a row is read, and insertRemote does not use it.
	 */
	private long id;
	/**
	 * Mirrors the nomeremote column and may be null; getName hides that, but toString does not.
	 */
	private String name;
	/**
	 * Mirrors the descricao column, the last one RemoteDao reads.
	 */
	private String description;
	/**
	 * iconN mirrors column iN in RemoteDao, so icon7 is read from position 14 and written by
	 * updateIcon with botao 7.
	 */
	private String icon1;
	private String icon2;
	private String icon3;
	private String icon4;
	private String icon5;
	private String icon6;
	private String icon7;
	private String icon8;
	private String icon9;
	private String icon10;
	private String icon11;
	private String icon12;
	private String icon13;
	private String icon14;
	private String icon15;
	private String icon16;
	private String icon17;
	private String icon18;
	private String icon19;
	private String icon20;

	/**
	 * buttonN mirrors column bN, so button7 is read from position 15 and written by updateSequence
	 * with botao 7.
	 */
	private String button1;
	private String button2;
	private String button3;
	private String button4;
	private String button5;
	private String button6;
	private String button7;
	private String button8;
	private String button9;
	private String button10;
	private String button11;
	private String button12;
	private String button13;
	private String button14;
	private String button15;
	private String button16;
	private String button17;
	private String button18;
	private String button19;
	private String button20;
	

	public void setIcon13(String icon13) {
		this.icon13 = icon13;
	}

	public String getIcon13() {
		return icon13;
	}

	public void setButton13(String button13) {
		this.button13 = button13;
	}

	public String getButton13() {
		return button13;
	}

	public void setIcon14(String icon14) {
		this.icon14 = icon14;
	}

	public String getIcon14() {
		return icon14;
	}

	public void setButton14(String button14) {
		this.button14 = button14;
	}

	public String getButton14() {
		return button14;
	}

	public void setIcon15(String icon15) {
		this.icon15 = icon15;
	}

	public String getIcon15() {
		return icon15;
	}

	public void setButton15(String button15) {
		this.button15 = button15;
	}

	public String getButton15() {
		return button15;
	}

	public void setIcon16(String icon16) {
		this.icon16 = icon16;
	}

	public String getIcon16() {
		return icon16;
	}

	public void setButton16(String button16) {
		this.button16 = button16;
	}

	public String getButton16() {
		return button16;
	}

	public void setIcon17(String icon17) {
		this.icon17 = icon17;
	}

	public String getIcon17() {
		return icon17;
	}

	public void setButton17(String button17) {
		this.button17 = button17;
	}

	public String getButton17() {
		return button17;
	}

	public void setIcon18(String icon18) {
		this.icon18 = icon18;
	}

	public String getIcon18() {
		return icon18;
	}

	public void setButton18(String button18) {
		this.button18 = button18;
	}

	public String getButton18() {
		return button18;
	}

	public void setIcon19(String icon19) {
		this.icon19 = icon19;
	}

	public String getIcon19() {
		return icon19;
	}

	public void setButton19(String button19) {
		this.button19 = button19;
	}

	public String getButton19() {
		return button19;
	}

	public void setIcon20(String icon20) {
		this.icon20 = icon20;
	}

	public String getIcon20() {
		return icon20;
	}

	public void setButton20(String button20) {
		this.button20 = button20;
	}

	public String getButton20() {
		return button20;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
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
		// A null name becomes "", so callers comparing names never see null here.
		if (name !=null)
			return name;
		else 
			return "";
	}

	public void setIcon1(String icon1) {
		this.icon1 = icon1;
	}

	public String getIcon1() {
		return icon1;
	}

	public void setButton1(String button1) {
		this.button1 = button1;
	}

	public String getButton1() {
		return button1;
	}

	public void setIcon2(String icon2) {
		this.icon2 = icon2;
	}

	public String getIcon2() {
		return icon2;
	}

	public void setButton2(String button2) {
		this.button2 = button2;
	}

	public String getButton2() {
		return button2;
	}

	public void setIcon3(String icon3) {
		this.icon3 = icon3;
	}

	public String getIcon3() {
		return icon3;
	}

	public void setButton3(String button3) {
		this.button3 = button3;
	}

	public String getButton3() {
		return button3;
	}

	public void setIcon4(String icon4) {
		this.icon4 = icon4;
	}

	public String getIcon4() {
		return icon4;
	}

	public void setButton4(String button4) {
		this.button4 = button4;
	}

	public String getButton4() {
		return button4;
	}

	public void setIcon5(String icon5) {
		this.icon5 = icon5;
	}

	public String getIcon5() {
		return icon5;
	}

	public void setButton5(String button5) {
		this.button5 = button5;
	}

	public String getButton5() {
		return button5;
	}

	public void setIcon6(String icon6) {
		this.icon6 = icon6;
	}

	public String getIcon6() {
		return icon6;
	}

	public void setButton6(String button6) {
		this.button6 = button6;
	}

	public String getButton6() {
		return button6;
	}

	public void setIcon7(String icon7) {
		this.icon7 = icon7;
	}

	public String getIcon7() {
		return icon7;
	}

	public void setButton7(String button7) {
		this.button7 = button7;
	}

	public String getButton7() {
		return button7;
	}

	public void setIcon8(String icon8) {
		this.icon8 = icon8;
	}

	public String getIcon8() {
		return icon8;
	}

	public void setButton8(String button8) {
		this.button8 = button8;
	}

	public String getButton8() {
		return button8;
	}

	public void setIcon9(String icon9) {
		this.icon9 = icon9;
	}

	public String getIcon9() {
		return icon9;
	}

	public void setButton9(String button9) {
		this.button9 = button9;
	}

	public String getButton9() {
		return button9;
	}

	public void setIcon10(String icon10) {
		this.icon10 = icon10;
	}

	public String getIcon10() {
		return icon10;
	}

	public void setButton10(String button10) {
		this.button10 = button10;
	}

	public String getButton10() {
		return button10;
	}

	public void setIcon11(String icon11) {
		this.icon11 = icon11;
	}

	public String getIcon11() {
		return icon11;
	}

	public void setButton11(String button11) {
		this.button11 = button11;
	}

	public String getButton11() {
		return button11;
	}

	public void setIcon12(String icon12) {
		this.icon12 = icon12;
	}

	public String getIcon12() {
		return icon12;
	}

	public void setButton12(String button12) {
		this.button12 = button12;
	}

	public String getButton12() {
		return button12;
	}

	@Override
	public String toString() {
		// Returns the raw field, so it gives null for a nameless remote where getName would give
		// "".
		return name;
	}

}
