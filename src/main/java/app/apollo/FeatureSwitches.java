/*
 * Holds six mutable static integer flags with boolean readers. Five read as on only when their
 * value is 1. The fifth reads as disabled only when it is 0 and defaults to 1.
 */
package app.apollo;

public class FeatureSwitches {
    public static int featureOne = 0;
    public static int featureTwo = 0;

    public static int featureThree = 0;

    public static int featureFour = 0;

    public static int featureFive = 1;

    public static int featureSix = 0;

    public static boolean isFeatureOne() {
        return featureOne == 1;
    }

    public static boolean isFeatureTwo() {
        return featureTwo == 1;
    }

    public static boolean isFeatureThree() {
        return featureThree == 1;
    }

    public static boolean isFeatureFour() {
        return featureFour == 1;
    }

    /**
     * The test is inverted: any value other than 0, including the default 1, makes this return
     * false.
     */
    public static boolean isFeatureFiveDisabled() {
        return featureFive == 0;
    }

    public static boolean isFeatureSix() {
        return featureSix == 1;
    }
}
