/*
 * City item for an indexable list whose index field is the name: reading and setting the index
 * field read and write the same name that getName and setName use, while the id is stored but
 * never read here.
 */
package com.norrolix.jianyouquan.interviewer.ChooseCity;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityEntity implements IndexableEntity {

    private int id;
    private String name;

    public CityEntity() {
    }

    public CityEntity(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // Index letters come from the name, so the pinyin is not kept.
    }
}
