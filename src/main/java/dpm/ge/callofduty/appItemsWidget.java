/*
 * Holds one widget entry: a title drawable, a url id, a title, content text, an image-content
 * string and an int type, each reached through a paired setter and getter. The class extends
 * ArrayList of its own type, so an instance can also serve as a list of such entries.
 */
package dpm.ge.callofduty;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class appItemsWidget  extends ArrayList<appItemsWidget> {
    private Drawable titleImg;
    private String urlId;
    private String Title;
    private String Content;
    private String ImgContent;
    private int Type;

    public void setUrlId(String urlId){
        this.urlId=urlId;
    }
    public String getUrlId(){
        return urlId;
    }
    public void setType(int Type){
        this.Type=Type;
    }
    public int getType(){
        return Type;
    }


    public void setTitle(String title){
        this.Title=title;
    }
    public String getTitle() {
        return Title;
    }
    public void setContent(String Content) {
        this.Content=Content;
    }
    public String getContent() {
        return Content;
    }
    public void setImgContent(String ImgContent){
        this.ImgContent=ImgContent;
    }
    public String getImgContent() {
        return ImgContent;
    }
    public void setTitleImg(Drawable titleImg){
        this.titleImg=titleImg;
    }
    public Drawable getTitleImg() {
        return titleImg;
    }

}
