package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's MobclickAgent (analytics): keeps the scenario it was told and sends nothing.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_GAME
    }

    private static EScenarioType scenarioType;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static EScenarioType getScenarioType() {
        return scenarioType;
    }
}
