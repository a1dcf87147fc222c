/*
 * Read-only record of one code entry: the code with its name, label, description and group, plus
 * the category code and name it sits under. All seven fields are Strings with getters and no
 * setters.
 */
package kr.co.valratec.model.vo.impl;

/**
 * Unlike its siblings, this class does not extend ValratecVO.
 */
public class CodeVO {
    private String category_code;
    private String category_name;
    private String code;
    private String code_description;
    private String code_group;
    private String code_label;
    private String code_name;

    public String getCategory_code() {
        return this.category_code;
    }

    public String getCategory_name() {
        return this.category_name;
    }

    public String getCode() {
        return this.code;
    }

    public String getCode_description() {
        return this.code_description;
    }

    public String getCode_group() {
        return this.code_group;
    }

    public String getCode_label() {
        return this.code_label;
    }

    public String getCode_name() {
        return this.code_name;
    }
}
