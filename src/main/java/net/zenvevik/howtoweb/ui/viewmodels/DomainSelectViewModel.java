/*
 * Wraps a Domain with a mutable selected flag; id and titles are read through from the wrapped
 * domain on each call.
 */
package net.zenvevik.howtoweb.ui.viewmodels;

import net.zenvevik.howtoweb.models.Domain;

public class DomainSelectViewModel {
    private Domain domain;
    private boolean selected;

    /**
     * Leaves domain null, so the getters need the two-argument constructor or they fail on first
     * use.
     */
    public DomainSelectViewModel(){
    }

    public DomainSelectViewModel(Domain domain, boolean selected) {
        this.domain = domain;
        this.selected = selected;
    }

    public int getId(){
        return domain.getId();
    }

    public String getTitle(){
        return domain.getDomainName();
    }

    public String getAltTitle(){
        return domain.getInterestName();
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

}
