/*
 * Serializable district record with boxed fields, so any of them may be null. Equality is
 * value-based over all six fields. equals and hashCode use the same fields with the same null
 * handling, so equal instances always hash alike.
 */
package com.zenlador.shunbian.entity;

import java.io.Serializable;

public class KDistrict implements Serializable {

    private Integer id;
    private Integer districtcode;
    private String name;
    private Boolean visible;
    private Integer parentcode;
    private String districtdesc;

    public KDistrict(){

    }

    /**
     * Sets only districtcode and districtdesc; id, name, visible and parentcode stay null.
     */
    public KDistrict(Integer districtcode, String districtdesc) {
        this.districtcode = districtcode;
        this.districtdesc = districtdesc;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Every field feeds equals and hashCode, so changing one while the object is a key in a hash
     * set or map breaks its lookup.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDistrictcode() {
        return districtcode;
    }

    public void setDistrictcode(Integer districtcode) {
        this.districtcode = districtcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Integer getParentcode() {
        return parentcode;
    }

    public void setParentcode(Integer parentcode) {
        this.parentcode = parentcode;
    }

    public String getDistrictdesc() {
        return districtdesc;
    }

    public void setDistrictdesc(String districtdesc) {
        this.districtdesc = districtdesc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a subclass instance never equals a KDistrict, even when all
        // fields match.
        if (o == null || getClass() != o.getClass()) return false;

        KDistrict that = (KDistrict) o;

        // Each check treats two nulls as equal and a null against a non-null as unequal; otherwise
        // it compares with equals.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (districtcode != null ? !districtcode.equals(that.districtcode) : that.districtcode != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (visible != null ? !visible.equals(that.visible) : that.visible != null) return false;
        if (parentcode != null ? !parentcode.equals(that.parentcode) : that.parentcode != null)
            return false;
        return districtdesc != null ? districtdesc.equals(that.districtdesc) : that.districtdesc == null;

    }

    @Override
    public int hashCode() {
        // This folds each field in with a multiplier of 31 and uses 0 for nulls. For example, id=1
        // with every other field null gives 1, 31, 961, 29791, 923521, and finally 28629151.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (districtcode != null ? districtcode.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (visible != null ? visible.hashCode() : 0);
        result = 31 * result + (parentcode != null ? parentcode.hashCode() : 0);
        result = 31 * result + (districtdesc != null ? districtdesc.hashCode() : 0);
        return result;
    }
}
