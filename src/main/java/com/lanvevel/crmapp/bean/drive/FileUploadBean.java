/*
 * Pairs an uploaded file's URL with an optional id. One constructor sets both, the other sets only
 * the URL. There is no no-argument constructor, so each instance must be built with at least a URL
 * argument.
 */
package com.lanvevel.crmapp.bean.drive;

public class FileUploadBean {

    private String fileUploadUrl;
    private String fileUploadId;

    /**
     * Takes the id first and the URL second, the reverse of the field order. Both are Strings, so
     * swapped arguments compile without error.
     */
    public FileUploadBean(String fileUploadId, String fileUploadUrl) {
        this.fileUploadId = fileUploadId;
        this.fileUploadUrl = fileUploadUrl;
    }

    /**
     * Leaves fileUploadId null; a caller can fill it later through setFileUploadId.
     */
    public FileUploadBean(String fileUploadUrl) {
        this.fileUploadUrl = fileUploadUrl;
    }

    public String getFileUploadUrl() {
        return fileUploadUrl;
    }

    public void setFileUploadUrl(String fileUploadUrl) {
        this.fileUploadUrl = fileUploadUrl;
    }

    public String getFileUploadId() {
        return fileUploadId;
    }

    public void setFileUploadId(String fileUploadId) {
        this.fileUploadId = fileUploadId;
    }
}
