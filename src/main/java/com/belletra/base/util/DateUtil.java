package com.belletra.base.util;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class DateUtil {

	/**
	 * Whole days from the given day ("yyyy-MM-dd") to today; 0 for today, 1 for yesterday.
	 */
	public static int daysOfToday(String day) {
		return (int) ChronoUnit.DAYS.between(LocalDate.parse(day), LocalDate.now());
	}
}
