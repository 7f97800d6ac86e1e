package svgdoc

/** AndroidSVG's SVG document (com.caverock.androidsvg.SVG), as coil-svg parses and renders it. */
typealias SvgDocument = com.caverock.androidsvg.SVG
