/*
 * Holds one launcher entry: its icon drawable, name, package name, an int page value and a badge
 * count, each set and read through a paired accessor. The class also extends ArrayList of its own
 * type, so one instance can double as a list of entries.
 */
package dpm.ge.callofduty;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class appItems extends ArrayList<appItems> {

    private Drawable ImgICON;
    private String Name;
    private String PackageName;
    private int PageName;
    private int badge;


    public Drawable getImgIcon() {
        return ImgICON;
    }

    public void setImgIcon(Drawable imgICON) {
        ImgICON = imgICON;
    }

    public void setBadge(int badge){
        this.badge=badge;
    }
    public int getBadge(){
        return badge;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setPageName(int PageName) {
        this.PageName = PageName;
    }

    public int getPageName() {
        return PageName;
    }

    public void setPackageName(String PackageName) {
        this.PackageName= PackageName;
    }

    public String getPackageName() {
        return PackageName;
    }

}
