/*
 * One entry of the list that AppModel.getAllVersionList fills; Gson builds it through the
 * no-argument constructor and matches JSON keys to the field names.
 */
package com.velmetia.sasthracheppuapp.Models;

public class AppVersion {

    public String version_id,version_name,versioncode;

    public AppVersion(){

    }

    public AppVersion(String version_id, String version_name, String versioncode) {

        this.version_id = version_id;
        this.version_name = version_name;
        this.versioncode = versioncode;
    }




}
