package kr.co.valratec.model.vo.impl;

import java.util.List;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

/**
 * Holds working hours: a list of dayoff strings and one StartHourEndHour pair for weekdays, with
 * both hours kept as strings.
 */
public class WorkingHourVO extends ValratecVO {
    private List<String> dayoffs;
    private StartHourEndHour weekdays;

    /**
     * Static and extending ValratecVO, so it can be built and handled on its own.
     */
    public static class StartHourEndHour extends ValratecVO {
        private String endHour;
        private String startHour;

        public String getEndHour() {
            return this.endHour;
        }

        public String getStartHour() {
            return this.startHour;
        }
    }

    public List<String> getDayoffs() {
        // Returns the list itself, or null when no day offs were set.
        return this.dayoffs;
    }

    public StartHourEndHour getWeekdays() {
        return this.weekdays;
    }
}
