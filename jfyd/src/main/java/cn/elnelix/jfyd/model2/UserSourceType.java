/*
 * Lists user source kinds with int codes and maps each to a Chinese display label; Temp, and a
 * null argument, fall through to the temporary-user label.
 */
package cn.elnelix.jfyd.model2;

public enum UserSourceType {
    Wx(1),
    QQ(2),
    Tel(3),
    /**
     * Temp has value 0 though declared fourth, so ordinal() differs from getValue() for every
     * constant except Wb.
     */
    Temp(0),
    Wb(4);

    UserSourceType(int i) {
        this.value = i;
    }

    private int value;

    public static String getTypeStr(UserSourceType type){
        if (type == Wx){
            return "微信";
        } else if (type == QQ){
            return "QQ";
        } else if (type == Tel){
            return "手机号";
        } else if (type == Wb){
            return "微博";
        }
        return "临时用户";
    }

    public int getValue() {
        return value;
    }
}
