package app.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melnetro.worldtalk.data.Language;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Countries and regions with their dial codes, and the languages the app offers. Region names
 * and language names are taken from the JDK locale data, in the current UI language for regions
 * and in the language itself for languages. A region is keyed by its ISO 3166 code ("CN").
 */
public class RegionUtil {

    /** ISO code and international dial code of every region offered. */
    private static final String DIAL_CODES =
            "AF93 AL355 DZ213 AD376 AO244 AI1264 AG1268 AR54 AM374 AW297 AU61 AT43 AZ994 BS1242 BH973 "
            + "BD880 BB1246 BY375 BE32 BZ501 BJ229 BM1441 BT975 BO591 BA387 BW267 BR55 BN673 BG359 "
            + "BF226 BI257 KH855 CM237 CA1 CV238 KY1345 CF236 TD235 CL56 CN86 CO57 KM269 CG242 CD243 "
            + "CR506 CI225 HR385 CU53 CY357 CZ420 DK45 DJ253 DM1767 DO1809 EC593 EG20 SV503 GQ240 "
            + "ER291 EE372 ET251 FJ679 FI358 FR33 GF594 PF689 GA241 GM220 GE995 DE49 GH233 GI350 "
            + "GR30 GL299 GD1473 GP590 GU1671 GT502 GN224 GW245 GY592 HT509 HN504 HK852 HU36 IS354 "
            + "IN91 ID62 IR98 IQ964 IE353 IL972 IT39 JM1876 JP81 JO962 KZ7 KE254 KI686 KR82 KW965 "
            + "KG996 LA856 LV371 LB961 LS266 LR231 LY218 LI423 LT370 LU352 MO853 MK389 MG261 MW265 "
            + "MY60 MV960 ML223 MT356 MH692 MQ596 MR222 MU230 MX52 FM691 MD373 MC377 MN976 ME382 "
            + "MS1664 MA212 MZ258 MM95 NA264 NR674 NP977 NL31 NC687 NZ64 NI505 NE227 NG234 NO47 "
            + "OM968 PK92 PW680 PS970 PA507 PG675 PY595 PE51 PH63 PL48 PT351 PR1787 QA974 RE262 "
            + "RO40 RU7 RW250 KN1869 LC1758 VC1784 WS685 SM378 ST239 SA966 SN221 RS381 SC248 SL232 "
            + "SG65 SK421 SI386 SB677 SO252 ZA27 SS211 ES34 LK94 SD249 SR597 SZ268 SE46 CH41 SY963 "
            + "TW886 TJ992 TZ255 TH66 TL670 TG228 TO676 TT1868 TN216 TR90 TM993 TC1649 TV688 UG256 "
            + "UA380 AE971 GB44 US1 UY598 UZ998 VU678 VE58 VN84 VG1284 VI1340 YE967 ZM260 ZW263";

    /** Regions shown above the full list. */
    private static final String[] HOT_REGIONS = {"CN", "TW", "HK", "US", "JP", "KR", "GB"};

    /** Languages offered for chat and translation. */
    private static final String[] LANGUAGES = {"zh-CN", "zh-TW", "en", "ja", "ko", "ru", "es", "pt",
            "fr", "de", "it", "ar", "th", "vi", "id", "ms", "tr", "hi", "nl", "pl", "uk", "fil"};

    private static final RegionUtil instance = new RegionUtil();

    private Map<String, Region> regionMap;

    private RegionUtil() {
    }

    public static RegionUtil getInstance() {
        return instance;
    }

    /**
     * Builds the shared region map ahead of use, off the main thread at start.
     */
    public static void init(Context context) {
        instance.loadRegionMap(context);
    }

    private synchronized Map<String, Region> loadRegionMap(Context context) {
        if (regionMap == null) {
            regionMap = buildRegionMap(context);
        }
        return regionMap;
    }

    /**
     * The shared map, keyed by ISO code; built on first use.
     */
    public Map<String, Region> getRegionMap() {
        return loadRegionMap(com.melnetro.worldtalk.app.MyApp.getInstance());
    }

    /**
     * A new list of every region, in table order, with names in the current UI language.
     */
    public static ArrayList<Region> getCountryRegions(Context context) {
        ArrayList<Region> regions = new ArrayList<>();
        Locale display = Locale.getDefault();
        Map<String, String> languages = defaultLanguages();
        for (String entry : DIAL_CODES.split(" ")) {
            String iso = entry.substring(0, 2);
            int code = Integer.parseInt(entry.substring(2));
            String name = new Locale("", iso).getDisplayCountry(display);
            String language = languages.get(iso);
            regions.add(new Region(name, code, iso, R.drawable.region_flag, language == null ? "en" : language));
        }
        return regions;
    }

    /** First language the JDK locale data lists for each country. */
    private static Map<String, String> defaultLanguages() {
        Map<String, String> languages = new HashMap<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            String country = locale.getCountry();
            if (country.length() == 2 && !languages.containsKey(country) && TextUtils.isEmpty(locale.getVariant())) {
                languages.put(country, LanguageUtils.normalizeLanguageTag(locale.toLanguageTag()));
            }
        }
        languages.put("CN", "zh-CN");
        languages.put("TW", "zh-TW");
        languages.put("HK", "zh-TW");
        languages.put("MO", "zh-TW");
        return languages;
    }

    public static ArrayList<Region> getHotRegions(Context context) {
        Map<String, Region> map = buildRegionMap(context);
        ArrayList<Region> hot = new ArrayList<>();
        for (String iso : HOT_REGIONS) {
            Region region = map.get(iso);
            if (region != null) {
                hot.add(region);
            }
        }
        return hot;
    }

    /**
     * A new map of every region keyed by ISO code, in table order.
     */
    public static Map<String, Region> buildRegionMap(Context context) {
        Map<String, Region> map = new LinkedHashMap<>();
        for (Region region : getCountryRegions(context)) {
            map.put(region.getLocale(), region);
        }
        return map;
    }

    /**
     * The region with this ISO code (case-insensitive) in the list, or null.
     */
    public static Region findRegionByLocale(List<Region> regions, String locale) {
        if (regions == null || TextUtils.isEmpty(locale)) {
            return null;
        }
        for (Region region : regions) {
            if (locale.equalsIgnoreCase(region.getLocale())) {
                return region;
            }
        }
        return null;
    }

    public static Region getCountry(Context context, String country) {
        return getRegionByCountry(context, country);
    }

    public static Region getRegion(Context context, String country) {
        return getRegionByCountry(context, country);
    }

    /**
     * The region of an ISO code, or null when the code is empty or unknown.
     */
    public static Region getRegionByCountry(Context context, String country) {
        if (TextUtils.isEmpty(country)) {
            return null;
        }
        return getInstance().getRegionMap().get(country.toUpperCase(Locale.ROOT));
    }

    /**
     * The region of an ISO code or, for a numeric code such as "86" or "+86", the first region
     * with that dial code; null when none matches.
     */
    public static Region getRegionByCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        String digits = code.replace("+", "").trim();
        if (TextUtils.isDigitsOnly(digits) && digits.length() > 0) {
            for (Region region : getInstance().getRegionMap().values()) {
                if (String.valueOf(region.getCode()).equals(digits)) {
                    return region;
                }
            }
            return null;
        }
        return getRegionByCountry(context, code);
    }

    /**
     * The device's country: the SIM country when there is one, else the system locale's.
     */
    public static String getCountryCode() {
        Context context = com.melnetro.worldtalk.app.MyApp.getInstance();
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String sim = tm.getSimCountryIso();
                if (!TextUtils.isEmpty(sim)) {
                    return sim.toUpperCase(Locale.ROOT);
                }
            }
        }
        return LanguageUtils.getSystemLocale().getCountry();
    }

    /**
     * The device's language as a tag ("zh-CN", "en").
     */
    public static String getLanguageCode() {
        return LanguageUtils.normalizeLanguageTag(LanguageUtils.getSystemLocale().toLanguageTag());
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * The offered languages, named in their own language. With localOnly, only the languages the
     * app's own texts come in (R.array.local_language_code).
     */
    public static List<Language> getLanguages(Context context, boolean localOnly) {
        String[] codes = localOnly ? context.getResources().getStringArray(R.array.local_language_code) : LANGUAGES;
        List<Language> languages = new ArrayList<>();
        for (String code : codes) {
            languages.add(new Language(code, nameOf(code)));
        }
        return languages;
    }

    private static String nameOf(String code) {
        Locale locale = Locale.forLanguageTag(code);
        if ("zh-CN".equals(code)) {
            return "简体中文";
        }
        if ("zh-TW".equals(code)) {
            return "繁體中文";
        }
        String name = locale.getDisplayLanguage(locale);
        return name.isEmpty() ? code : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    /**
     * The name of an offered language, or "" when the code is not one of them.
     */
    public static String getLanguageName(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String tag = LanguageUtils.normalizeLanguageTag(code);
        for (String language : LANGUAGES) {
            if (language.equals(tag)) {
                return nameOf(language);
            }
        }
        return "";
    }

    /**
     * Orders regions by name, Chinese names by pinyin.
     */
    public static class ChineseCharComparator implements Comparator<Region> {
        private final Collator collator = Collator.getInstance(Locale.CHINA);

        @Override
        public int compare(Region o1, Region o2) {
            return collator.compare(o1.getName(), o2.getName());
        }
    }
}
