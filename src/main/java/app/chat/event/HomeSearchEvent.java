package app.chat.event;

/**
 * The home screen's search filter: sex (0, 1, or 2 for both) and an age range in years.
 */
public class HomeSearchEvent {

    public int sex;
    public int beginBirthday;
    public int endBirthday;

    public HomeSearchEvent(int sex, int beginBirthday, int endBirthday) {
        this.sex = sex;
        this.beginBirthday = beginBirthday;
        this.endBirthday = endBirthday;
    }
}
