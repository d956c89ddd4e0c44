package oracle.communications.platform.persistence;

import java.util.List;

/**
 * One condition of a search: an entity attribute name, an operator and a value.
 */
public class CriteriaItem {

    private String name;
    private Object value;
    /**
     * Tells an item whose value was set to null apart from an item never given a value.
     */
    private boolean valueSet = false;
    private CriteriaOperator operator = CriteriaOperator.EQUALS;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
        this.valueSet = true;
    }

    public boolean isValueSet() {
        return valueSet;
    }

    public void setOperator(CriteriaOperator operator) {
        this.operator = operator;
    }

    /**
     * Appends "o.name operator :name" to the filter, joined with AND, and adds the parameter name
     * and value in step.
     */
    public StringBuilder extractCriteria(List<String> params, List<Object> values, StringBuilder filter) {
        if (filter.length() > 0) {
            filter.append(" AND ");
        }
        // With name "version" and EQUALS this appends "o.version = :version". The attribute name
        // is also the parameter name.
        filter.append("o.").append(name).append(' ').append(operator.getSymbol()).append(" :").append(name);
        // params and values grow together, so index i of each list belongs to the same item.
        params.add(name);
        values.add(value);
        return filter;
    }
}
