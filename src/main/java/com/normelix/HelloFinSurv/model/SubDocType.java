/*
 * Gson-mapped document subtype with a code, name, Integer id, FileUploadOptions and a list of
 * SubChildDocType entries, each read from the JSON key in its @SerializedName.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubDocType implements Serializable {

	@SerializedName("code")
	private String code;

	@SerializedName("fileUploadOptions")
	private FileUploadOptions fileUploadOptions;

	/**
	 * Integer rather than int, so an id missing from the JSON stays null, and unboxing it would
	 * throw.
	 */
	@SerializedName("id")
	private Integer id;

	@SerializedName("name")
	private String name;

	/**
	 * Stays null when the key is absent. The getter returns the stored list itself, so callers
	 * edit this object's list directly.
	 */
	@SerializedName("subChildDocTypes")
	private List<SubChildDocType> subChildDocTypes;

	public String getCode(){
		return code;
	}

	public FileUploadOptions getFileUploadOptions(){
		return fileUploadOptions;
	}

	public Integer getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public List<SubChildDocType> getSubChildDocTypes(){
		return subChildDocTypes;
	}

	public void setCode(String code){
		this.code = code;
	}

	public void setFileUploadOptions(FileUploadOptions fileUploadOptions){
		this.fileUploadOptions = fileUploadOptions;
	}

	public void setId(Integer id){
		this.id = id;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setSubChildDocTypes(List<SubChildDocType> subChildDocTypes){
		this.subChildDocTypes = subChildDocTypes;
	}
}
