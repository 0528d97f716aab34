package app.model;

/**
 * The value lives in the title field, read through getTitle.
 */
public class Caption {

    public String title;

    public Caption(String title){
        this.title = title;
    }

    public String getTitle(){
        return title;
    }
}
