/*
 * Exposes a boolean flag and a nested WorkingHourVO through getters only, with no setters or
 * initializers.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class WorkingHoursVO extends ValratecVO {
	private boolean isWorkingHour;
	private WorkingHourVO workingHour;

	public WorkingHourVO getWorkingHour() {
		return workingHour;
	}

	public boolean isWorkingHour() {
		return isWorkingHour;
	}
}
