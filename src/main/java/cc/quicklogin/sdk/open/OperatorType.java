/*
 * Maps carrier codes 0 to 3 to enum constants, each with a short name. A lookup table built once
 * when the enum loads resolves a code back to its constant.
 */
package cc.quicklogin.sdk.open;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * 运营商码
 */
public enum OperatorType {
    /**
     * 未知
     */
    UNKNOWN(0, "unknown"),
    /**
     * 中国移动
     */
    CM(1, "cm"),
    /**
     * 中国联通
     */
    CU(2, "cu"),
    /**
     * 中国电信
     */
    CT(3, "ct"),
    ;

    private static final Map<Integer, OperatorType> operatorsByCode = new HashMap<Integer, OperatorType>();

    static {
        // Filled in a static block because that runs after all constants exist. The four codes are
        // distinct, so no entry overwrites another.
        for (OperatorType p : EnumSet.allOf(OperatorType.class)) {
            operatorsByCode.put(p.getCode(), p);
        }
    }

    private Integer code;
    private String name;

    private OperatorType(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns UNKNOWN for a null or unmapped code; for example fromCode(2) gives CU and
     * fromCode(7) gives UNKNOWN.
     */
    public static OperatorType fromCode(Integer code) {
        if (code == null) {
            return UNKNOWN;
        }
        OperatorType operatorType = operatorsByCode.get(code);
        if (operatorType == null) {
            return UNKNOWN;
        }
        return operatorType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
