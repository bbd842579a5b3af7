/*
 * Describes one document type as decoded by Gson: a code, a description and an id, the upload
 * limits in fileUploadOptions and a nested list of subDocTypes. It is Serializable so it can pass
 * through Java serialization. That serialization also writes the nested options object, which is
 * itself Serializable, and the sub-type list.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DocType implements Serializable {

    @SerializedName("code")
    private String code;
    @SerializedName("description")
    private String description;
    @SerializedName("docTypeId")
    private Integer docTypeId;
    @SerializedName("fileUploadOptions")
    private FileUploadOptions fileUploadOptions;
    /**
     * No default list is assigned, so this is null when the JSON has no subDocTypes key, and
     * callers should check for null before iterating.
     */
    @SerializedName("subDocTypes")
    private List<SubDocType> subDocTypes;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDocTypeId() {
        return docTypeId;
    }

    public FileUploadOptions getFileUploadOptions() {
        return fileUploadOptions;
    }

    public List<SubDocType> getSubDocTypes() {
        return subDocTypes;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocTypeId(Integer docTypeId) {
        this.docTypeId = docTypeId;
    }

    public void setFileUploadOptions(FileUploadOptions fileUploadOptions) {
        this.fileUploadOptions = fileUploadOptions;
    }

    public void setSubDocTypes(List<SubDocType> subDocTypes) {
        this.subDocTypes = subDocTypes;
    }
}
