/*
 * Wraps the app's key-value preference store with typed save and read pairs for user profile data,
 * location, theme colors, distribution links, order values and a nearby-shop search history. Each
 * pair writes and reads one fixed key through the AppPreferences put and get methods, and each
 * read supplies the value returned when nothing is stored. MyApplication creates the instance in
 * its onCreate, and other classes reach it through MyApplication.basePreferences.
 */
package com.lc.peach;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BasePreferences extends AppPreferences {

    public BasePreferences(AppApplication application) {
        // The application argument is not used; only the store name "AppTapptemplate" is passed
        // up, the same name given to @AppInit on MyApplication.
        super("AppTapptemplate");
    }

    public void saveMemberId(String member_id) {
        putString("member_id", member_id);
    }

    public String readMemberId() {
        // Like most string reads here, an unsaved id reads as "" rather than null.
        return getString("member_id", "");
    }

    public boolean readIsAgreement() {
        return getBoolean("IsAgreement", false);
    }

    public void saveIsAgreement(boolean isAgreement) {
        putBoolean("IsAgreement", isAgreement);
    }

    public void saveIsGuide(boolean isgg) {
        putBoolean("isGuide", isgg);
    }

    /**
     * Defaults to false, so the guide counts as unseen until GuideActivity saves true at its end.
     */
    public boolean readIsGuide() {
        return getBoolean("isGuide", false);
    }

    public void saveAvatar(String avatar) {
        putString("avatar", avatar);
    }

    public String readAvatar() {
        return getString("avatar", "");
    }

    public void saveXqAvatar(String desc) {
        putString("xqavatar", desc);
    }

    public String readXqAvatar() {
        return getString("xqavatar", "");
    }

    public void saveNickname(String nickname) {
        putString("nickname", nickname);
    }

    public String readNickname() {
        return getString("nickname", "");
    }

    public void saveUid(String uid) {
        putString("uid", uid);
    }

    public String readUid() {
        return getString("uid", "");
    }

    public void saveMessageWarn(boolean messageWarn) {
        putBoolean("messagewarn", messageWarn);
    }

    public boolean readMessageWarn() {
        return getBoolean("messagewarn", false);
    }

    public void saveSound(boolean sound) {
        putBoolean("Sound", sound);
    }

    public boolean readSound() {
        // Sound and vibrate default to true, unlike the other flags here, so they read as on until
        // they are saved as off.
        return getBoolean("Sound", true);
    }

    public void saveVibrate(boolean vibrate) {
        putBoolean("vibrate", vibrate);
    }

    public boolean readVibrate() {
        return getBoolean("vibrate", true);
    }


    public void saveLat(String lat) {
        putString("lat", lat);
    }

    public String readLat() {
        // Latitude and longitude are kept as strings and read back as "0" when none has been
        // saved.
        return getString("lat", "0");
    }

    public void saveLng(String lng) {
        putString("lng", lng);
    }

    public String readLng() {
        return getString("lng", "0");
    }

    public void saveCity(String city) {
        putString("city", city);
    }

    public String readCity() {
        return getString("city", "");
    }

    public void saveBLIND(int blind) {
        putInt("blind", blind);
    }

    /**
     * Boxes the stored int, defaulting to 0.
     */
    public Integer readBLIND() {
        return getInt("blind", 0);
    }

    public void saveProvince(String province) {
        putString("province", province);
    }

    public String readProvince() {
        return getString("province", "");
    }

    public void saveCountry(String country) {
        putString("country", country);
    }

    public String readCountry() {
        return getString("country", "");
    }

    public void saveStreet(String street) {
        putString("street", street);
    }

    public String readStreet() {
        return getString("street", "");
    }

    public void saveAddress(String address) {
        putString("address", address);
    }

    public String readAddress() {
        return getString("address", "");
    }

    /**
     * 保存当前Token
     */
    public void saveToken(String token) {
        putString("TOKEN", token);
    }

    /**
     * 获取保存的Token
     */
    public String getToken() {
        return getString("TOKEN", "");
    }

    public void saveMainTextColor(String textColor) {
        putString("COLOR", textColor);
    }
    public String getMainTextColorString() {
        return getString("COLOR", "");
    }

    public void saveJianbianColor(String jianbianColor) {
        putString("jianbian", jianbianColor);
    }
    public String getJianbianColorString() {
        return getString("jianbian", "");
    }

    public void saveBalanceString(String balance) {
        putString("is_balance", balance);
    }
    public String getBalanceString() {
        return getString("is_balance", "");
    }

    public void saveVipString(String vip) {
        putString("isVipCard", vip);
    }
    public String getVipString() {
        return getString("isVipCard", "");
    }

    public void saveImageColor(String imageColor) {
        putString("IMAGECOLOR", imageColor);
    }
    public String getImageColor() {
        return getString("IMAGECOLOR", "");
    }


/*
========================================
公共接口
 */
    public void savePhone(String PHONE) {
        putString("PHONE", PHONE);
    }

    public String getPhone() {
        return getString("PHONE", "");
    }

    public String readUUID(){
        // The empty default marks that no id exists yet. The first call then stores a random UUID,
        // and later calls return that same value as long as the key is kept.
        String UUID= getString("UUID", "");
        if (UUID.equals("")){
            UUID=java.util.UUID.randomUUID().toString();
            putString("UUID", UUID);
        }
        return UUID;
    }

    /**
     * 保存附近城市
     */
    public void saveNearCity(String siteCity) {
        putString("nearcity", siteCity);
    }
    public String getNearCity() {
        return getString("nearcity", "");
    }

    public void saveParamter(String paramter) {
        putString("PARAMTER", paramter);
    }
    public String getParamter() {
        return getString("PARAMTER", "");
    }

    public void saveSecondColor(String curPagerSelect) {
        putString("DEPUTY_HEX", curPagerSelect);
    }
    public String getSecondColor() {
        return getString("DEPUTY_HEX", "");
    }

    /**
     * Red, green and blue are stored as separate ints, each 0 when unset.
     */
    public void saveRed(int red) {
        putInt("RED", red);
    }
    public int getRed(){
        return getInt("RED", 0);
    }

    public void saveGreen(int green) {
        putInt("GREEN", green);
    }
    public int getGreen(){
        return getInt("GREEN", 0);
    }

    public void saveBlue(int blue) {
        putInt("BLUE", blue);
    }
    public int getBlue(){
        return getInt("BLUE", 0);
    }

    public void saveRecommendId(String distribution_id) {
        // Writes the same DISTRIBUTION_ID key as saveDistributionId, so whichever of the two ran
        // last decides what getDistributionId returns.
        putString("DISTRIBUTION_ID", distribution_id);
    }

    /**
     * 获取用户推荐id
     */
    public String getDistributionId() {
        return getString("DISTRIBUTION_ID", "");
    }

    /**
     * 保存用户自己的分销id
     */
    public void saveDistributionId(String distriubution_id) {
        putString("DISTRIBUTION_ID", distriubution_id);
    }

    /**
     * 保存用户上级id
     */
    public void saveSuperiorId(String superior_id) {
        putString("SUPERIOR_ID", superior_id);
    }

    /**
     * 获取用户上级id
     */
    public String getSuperiorId() {
        return getString("SUPERIOR_ID", "");
    }

    /**
     * 保存当前用户是否真身份分销
     */
    public void saveIsDistribution(boolean is_distribution) {
        putBoolean("IS_MY_DISTRIBUTION", is_distribution);
    }

    /**
     * 获取当前用户是否是真身份分销
     */
    public boolean getIsDistribution() {
        return getBoolean("IS_MY_DISTRIBUTION", false);
    }

    /**
     * 保存当前用户有无绑定上级id
     * false = 无，true = 有
     */
    public void saveIsBindDistribution(boolean is_bind) {
        putBoolean("IS_BIND_DISTRIBUTION", is_bind);
    }

    /**
     * 获取当前用户有无绑定上级id
     */
    public boolean getIsBindDistribution() {
        return getBoolean("IS_BIND_DISTRIBUTION", false);
    }

    /**
     * 保存当前的地区
     */
    public void saveDistrict(String district) {
        putString("DISTRICT", district);
    }

    public String readDistrict() {
        return getString("DISTRICT", "");
    }

    public void saveInState(String in_state) {
        putString("in_state", in_state);
    }

    public String readInState() {
        return getString("in_state", "");
    }
    public void saveContact(String contact) {
        putString("contact", contact);
    }

    public String readContact() {
        return getString("contact", "");
    }

    public String readOrderPayMent() {
        return getString("orderpayment", "");
    }

    public void saveOrderPayMent(String paymentAmount) {
        putString("orderpayment", paymentAmount);
    }

    public String readOrderMaotao() {
        // Defaults to "1" instead of the empty string used by most string reads here.
        return getString("ordermaotao", "1");
    }

    public void saveOrderMaotao(String maotao) {
        putString("ordermaotao", maotao);
    }

    public void putNearbyShopHistory(String history, int maxCount) {
        // Null input, or input that is empty after trimming, leaves the history unchanged.
        if (history != null) {
            history = history.trim();
            if (!history.equals("")) {
                // The list is read from and written back under "nearby_history".
                List<String> strings = getNearbyHistory();
                // Removing an existing copy first keeps each entry once, so saving "b" over
                // "a,b,c" gives "b,a,c".
                if (strings.contains(history)) {
                    strings.remove(history);
                }
                strings.add(0, history);
                // Only one entry is dropped per call. With maxCount 3, saving "d" over "b,a,c"
                // gives four items, and the last one, "c", is removed, leaving "d,b,a".
                if (strings.size() > maxCount) { // remove the least recently used item
                    strings.remove(strings.size() - 1);
                }
                // List.toString gives "[d, b, a]". Removing spaces and brackets leaves "d,b,a",
                // which getNearbyHistory splits on commas; any spaces inside an entry are removed
                // as well.
                putString("nearby_history", strings.toString().replace(" ", "").replace("[", "").replace("]", ""));
            }
        }
    }

    public List<String> getNearbyHistory() {
        // Returns a new ArrayList rather than the fixed-size list from Arrays.asList, because
        // putNearbyShopHistory removes from and inserts into it.
        List<String> l = new ArrayList<>();
        // An exception while reading or splitting is ignored, and the list is returned as
        // collected so far.
        try {
            String history = getString("nearby_history", "");
            // With nothing stored this yields an empty list, not a list holding one empty string,
            // which "".split(",") would produce.
            if (!history.equals(""))
                l.addAll(Arrays.asList(history.split(",")));
        } catch (Exception ignored) {
        }
        return l;
    }

    public void clearNearbyHistory() {
        putStringSet("nearby_history", null);
    }

    public void saveBankCard(String bindBankCard) {
        putString("card_item", bindBankCard);
    }

    public String readBankCard() {
        return getString("card_item", "");
    }

}
