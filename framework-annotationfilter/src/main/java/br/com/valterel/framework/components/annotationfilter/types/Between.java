package br.com.valterel.framework.components.annotationfilter.types;

/**
 * Helper class to define between values to criteria query
 * @param <Type> Type of Between criteria query
 */
public class Between<Type> {

    /**
     * Either bound may be null, and nothing here enforces begin not after end.
     */
    private Type begin;
    
    private Type end;

    public Type getBegin() {
        return begin;
    }

    public void setBegin(Type begin) {
        this.begin = begin;
    }

    public Type getEnd() {
        return end;
    }

    public void setEnd(Type end) {
        this.end = end;
    }
    
}
