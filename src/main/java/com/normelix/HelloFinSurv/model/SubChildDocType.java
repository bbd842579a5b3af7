/*
 * Gson-mapped leaf of a document-type tree holding a code, a name and FileUploadOptions under the
 * annotated JSON keys. Unlike SubDocType it has no id and no child list, so nesting stops here.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubChildDocType implements Serializable {

	@SerializedName("code")
	private String code;

	@SerializedName("fileUploadOptions")
	private FileUploadOptions fileUploadOptions;

	@SerializedName("name")
	private String name;

	public String getCode(){
		return code;
	}

	public FileUploadOptions getFileUploadOptions(){
		return fileUploadOptions;
	}

	public String getName(){
		return name;
	}

	public void setCode(String code){
		this.code = code;
	}

	public void setFileUploadOptions(FileUploadOptions fileUploadOptions){
		this.fileUploadOptions = fileUploadOptions;
	}

	public void setName(String name){
		this.name = name;
	}
}
