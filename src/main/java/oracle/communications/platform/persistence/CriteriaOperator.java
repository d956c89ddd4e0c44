package oracle.communications.platform.persistence;

/**
 * The comparison of a criteria item's attribute with its value.
 */
public enum CriteriaOperator {
    EQUALS("="),
    GREATER_OR_EQUAL(">="),
    LESS_OR_EQUAL("<=");

    /**
     * The JPQL comparison that CriteriaItem writes between the attribute and its parameter.
     */
    private final String symbol;

    private CriteriaOperator(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
