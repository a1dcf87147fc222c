/*
 * Wraps a single CountVO that holds four int counts: carinspect, repair, techshop and wash.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class EstimationMigResponseVO extends ValratecVO {
    private CountVO count;

    /**
     * Static, so it can be built on its own. Any count left unset reads as 0.
     */
    public static class CountVO extends ValratecVO {
        private int carinspect;
        private int repair;
        private int techshop;
        private int wash;

        public int getCarinspect() {
            return this.carinspect;
        }

        public int getRepair() {
            return this.repair;
        }

        public int getTechshop() {
            return this.techshop;
        }

        public int getWash() {
            return this.wash;
        }
    }

    /**
     * Returns null when no count was set.
     */
    public CountVO getCount() {
        return this.count;
    }
}
