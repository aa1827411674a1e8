package app.apollo;

/**
 * 翻译配置类
 */
public class TranslateConfig {
    /**
     * 服务端下发的翻译开关值，默认 2
     */
    public static int translateMode = 2;

    /**
     * @Desc 翻译开关值为 2 时返回 true
     */
    public static boolean isTranslateEnabled() {
        // Only exactly 2 enables translation. The default of 2 means enabled until a server or
        // stored value says otherwise.
        return translateMode == 2;
    }
}
