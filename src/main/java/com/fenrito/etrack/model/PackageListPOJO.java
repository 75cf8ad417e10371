package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one package type entry. The Java names match the JSON keys, and Pkg_Id stays null
 * if the key is absent.
 */
public class PackageListPOJO {
@SerializedName("Pkg_Id")
@Expose
private Integer Pkg_Id;
@SerializedName("Pkg_Type")
@Expose
private String Pkg_Type;

/**
* 
* @return
* The Pkg_Id
*/
public Integer getPkg_Id() {
return Pkg_Id;
}

/**
* 
* @param Pkg_Id
* The Pkg_Id
*/
public void setPkg_Id(Integer Pkg_Id) {
// "this." is required because the parameter shadows the field.
this.Pkg_Id = Pkg_Id;
}

/**
* 
* @return
* The Pkg_Type
*/
public String getPkg_Type() {
return Pkg_Type;
}

/**
* 
* @param Pkg_Type
* The Pkg_Type
*/
public void setPkg_Type(String Pkg_Type) {
this.Pkg_Type = Pkg_Type;
}

}
