package cn.egame.terminal.paysdk;

import java.util.Map;

/**
 * Stand-in for China Telecom's egame pay SDK: the answer of one pay.
 */
public interface EgamePayListener {

	void paySuccess(Map params);

	void payFailed(Map params, int errorInt);

	void payCancel(Map params);
}
