/*
 * Describes one nationality entry whose identity for equals and hashCode is only its code,
 * compared without regard to case. id, nationalityDescr, iso2 and isSelfKYC play no part in
 * equality. It implements Serializable, so all five fields are written by Java serialization.
 */
package com.normelix.HelloFinSurv.model;

import java.io.Serializable;

public class HelloNationalityCode implements Serializable{
	private int id;
	private String nationalityDescr;
	private String code;
	private String iso2 ;
	private int isSelfKYC ;
	public String getCode() {
		return code;
	}
	public String getISO2Name() {
		return iso2 ;
	}
	public int getId() {
		return id;
	}
	public int getIsSelfKYC() {
		return isSelfKYC;
	}
	public String getNationalityDescr() {
		return nationalityDescr;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setISO2Name(String iso2) {
		this.iso2 = iso2;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsSelfKYC(int isSelfKYC) {
		this.isSelfKYC = isSelfKYC;
	}
	public void setNationalityDescr(String nationalityDescr) {
		this.nationalityDescr = nationalityDescr;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("HelloNationalityCode [id=");
		builder.append(id);
		builder.append(", nationalityDescr=");
		builder.append(nationalityDescr);
		builder.append(", code=");
		builder.append(code);
		builder.append("]");
		return builder.toString();
	}
	
	@Override
	public int hashCode() {
		if (code == null) {
			return 0;
		}
		int h = 0;
		for (int i = 0; i < code.length(); i++) {
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(code.charAt(i)));
		}
		return h;
	}
	
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof HelloNationalityCode)) {
			return false;
		}
		HelloNationalityCode itemToCompare = (HelloNationalityCode) o;
		if(itemToCompare.getCode() == null){
			return false;
		}else if(itemToCompare.getCode().equalsIgnoreCase(code)){
			return true;
		}else{
			return false;
		}
	}
	
	
	
	
}
