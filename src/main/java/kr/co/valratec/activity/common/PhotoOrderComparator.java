/*
 * Orders Photo objects by ascending index: invoke subtracts the second photo's index from the
 * first and boxes the difference.
 */
package kr.co.valratec.activity.common;

import kotlin.jvm.functions.Function2;

import kr.co.valratec.activity.common.dto.Photo;

public final class PhotoOrderComparator implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        return Integer.valueOf(((Photo) first).index - ((Photo) second).index);
    }
}
