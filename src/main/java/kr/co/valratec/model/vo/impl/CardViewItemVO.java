/*
 * Describes one card view entry: its text, image, type codes, an open-ended attached map and a
 * list of buttons. Each ButtonVO carries an action, labels and a ParamsVO, whose URL and three
 * boolean flags are read through getters. Neither the card nor its nested types have setters, so
 * every value arrives by reflection, for instance through Gson, whose LinkedTreeMap type the
 * attached field uses.
 */
package kr.co.valratec.model.vo.impl;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class CardViewItemVO extends ValratecVO {
    private String assigned_cardview_id;
    /**
     * Each key maps to a raw LinkedTreeMap, so inner values come back untyped and callers must
     * cast them. Gson builds this map type when it binds a JSON object to a Map.
     */
    private LinkedTreeMap<String, LinkedTreeMap> attached;
    private String bgimageurl;
    /**
     * buttons is null if never filled, and getButtons returns the stored list itself, so changes
     * made through it show in this object.
     */
    private List<ButtonVO> buttons;
    private String card_description;
    private String cardview_id;
    private String content;
    private String moddttm;
    /**
     * priority is the only int field of the card, so when it is absent it reads 0 rather than
     * null.
     */
    private int priority;
    private String readyn;
    private String regdttm;
    private String size;
    private String sub_title;
    private String subtype;
    private String title;
    private String type;
    private String type_code;
    private String type_description;
    private String wash_desc;

    /**
     * ButtonVO is an inner, non-static class, so code that creates one with new needs an existing
     * CardViewItemVO instance; ParamsVO in turn needs a ButtonVO.
     */
    public class ButtonVO extends ValratecVO {

        private String action;
        private String bar_title;
        private String label;
        private ParamsVO params;

        public class ParamsVO extends ValratecVO {
            /**
             * These primitive booleans read false when the source leaves them out.
             */
            private boolean is_modal;
            private boolean is_navigatable;
            private boolean is_titlebar_hidden;
            private String url;

            public ParamsVO() {
            }

            public String getUrl() {
                return this.url;
            }

            public boolean is_modal() {
                return this.is_modal;
            }

            public boolean is_navigatable() {
                return this.is_navigatable;
            }

            public boolean is_titlebar_hidden() {
                return this.is_titlebar_hidden;
            }
        }

        public ButtonVO() {
        }

        public String getAction() {
            return this.action;
        }

        public String getBar_title() {
            return this.bar_title;
        }

        public String getLabel() {
            return this.label;
        }

        public ParamsVO getParams() {
            return this.params;
        }
    }

    public CardViewItemVO() {
    }

    public String getAssigned_cardview_id() {
        return this.assigned_cardview_id;
    }

    public LinkedTreeMap<String, LinkedTreeMap> getAttached() {
        return this.attached;
    }

    public String getBgimageurl() {
        return this.bgimageurl;
    }

    public List<ButtonVO> getButtons() {
        return this.buttons;
    }

    public String getCard_description() {
        return this.card_description;
    }

    public String getCardview_id() {
        return this.cardview_id;
    }

    public String getContent() {
        return this.content;
    }

    public String getModdttm() {
        return this.moddttm;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getReadyn() {
        return this.readyn;
    }

    public String getRegdttm() {
        return this.regdttm;
    }

    public String getSize() {
        return this.size;
    }

    public String getSub_title() {
        return this.sub_title;
    }

    public String getSubtype() {
        return this.subtype;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getType_code() {
        return this.type_code;
    }

    public String getType_description() {
        return this.type_description;
    }

    public String getWash_desc() {
        return this.wash_desc;
    }
}
