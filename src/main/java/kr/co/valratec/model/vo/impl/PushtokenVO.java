/*
 * Holds one push token string, readable through getPush_token and with no setter.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class PushtokenVO extends ValratecVO {
    private String push_token;

    public String getPush_token() {
        return this.push_token;
    }
}
