/*
 * Maps a template's integer styleType to the view builder that renders it. The integer is
 * converted to DeskUStyleType, and the when picks one builder class per enum value, passing the
 * template through. Styles 5 to 11 map in order to the Xzt1 to Xzt7 builders, and NONE gets its
 * own builder.
 */
package com.ma.pretty.model.desku

/*
* 桌面U 模板View创建
* */
object DeskUViewBuilderFactory {
    fun createViewBuilder(template: DeskUTemplate): DeskUViewBuilder {
       // styleType must be non-null, because the !! throws NullPointerException otherwise.
       val builder = when(DeskUStyleType.valueOfByInt(template.styleType!!)){
            DeskUStyleType.STYLE_1 -> DeskUViewBuilderByStyle1(template)
            DeskUStyleType.STYLE_2 -> DeskUViewBuilderByStyle2(template)
            DeskUStyleType.STYLE_3 -> DeskUViewBuilderByStyle3(template)
            DeskUStyleType.STYLE_4 -> DeskUViewBuilderByStyle4(template)
            DeskUStyleType.STYLE_5 -> DeskUViewBuilderByStyleXzt1(template)
            DeskUStyleType.STYLE_6 -> DeskUViewBuilderByStyleXzt2(template)
            DeskUStyleType.STYLE_7 -> DeskUViewBuilderByStyleXzt3(template)
            DeskUStyleType.STYLE_8 -> DeskUViewBuilderByStyleXzt4(template)
            DeskUStyleType.STYLE_9 -> DeskUViewBuilderByStyleXzt5(template)
            DeskUStyleType.STYLE_10 -> DeskUViewBuilderByStyleXzt6(template)
            DeskUStyleType.STYLE_11 -> DeskUViewBuilderByStyleXzt7(template)
            DeskUStyleType.NONE -> DeskUViewBuilderByNone(template)
        }
        return builder
    }
}
